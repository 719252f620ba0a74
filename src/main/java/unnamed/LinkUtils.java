package unnamed;

import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the words "help page" of a text into a link to the given url.
 */
public final class LinkUtils {
	/**
	 * The match ignores case, so "Help Page" is linked too.
	 */
	private static final Pattern HELP = Pattern.compile("help page", Pattern.CASE_INSENSITIVE);

	public static void linkify(TextView view, final String url) {
		Linkify.addLinks(view, HELP, url, null, new Linkify.TransformFilter() {
			// Linkify builds the link from the url plus this result, so an empty string makes
			// every match link to the url alone.
			public final String transformUrl(Matcher match, String text) {
				return "";
			}
		});
	}
}
