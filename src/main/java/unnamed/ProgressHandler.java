/*
 * Handler that, on any message, reads the fragment's progress bar and updates two labels: a count
 * text built from the fragment's format with progress and max, and a bold percentage text.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.dravadex.android.wobble.dialogs.DownloaderFragment;

public final class ProgressHandler extends Handler
{
    final DownloaderFragment fragment;

    public ProgressHandler(DownloaderFragment downloaderfragment)
    {
        fragment = downloaderfragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        int progress = DownloaderFragment.getProgressBar(fragment).getProgress();
        int max = DownloaderFragment.getProgressBar(fragment).getMax();
        String format = DownloaderFragment.getProgressFormat(fragment);
        android.widget.TextView textview = DownloaderFragment.getProgressNumberView(fragment);
        String progressText = String.format(format, new Object[] {
            Integer.valueOf(progress), Integer.valueOf(max)
        });
        textview.setText(progressText);
        // The fraction is progress divided by max as a double; for example 30 of 120 gives 0.25,
        // which the fragment's percent format turns into its text.
        String percentText = DownloaderFragment.getPercentFormat(fragment).format(((double)progress * 1.0D) / (double)max);
        SpannableString spannablestring = new SpannableString(percentText);
        StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
        int length = spannablestring.length();
        // The bold span covers the whole string, from 0 to its length.
        spannablestring.setSpan(stylespan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DownloaderFragment.getProgressPercentView(fragment).setText(spannablestring);
    }
}
