/*
 * Backs the home screen grid. A fixed array of eight tiles is built once, a background task
 * filters it into visibleEntries using each tile's isVisible, and getView and the click handlers
 * read only that filtered list. A click maps the tile's action code to an activity, a dialog or a
 * store flow. Credit and refresh callbacks post runnables to the UI thread, and those runnables
 * run the filtering again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.preferences.WobblePreferences;
import com.dravadex.android.wobble.store.StoreActivity;
import com.dravadex.wobble.library.WobbleLibraryActivity;

import java.util.ArrayList;

public final class HomeAdapter extends BaseAdapter
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, RefreshListener, CreditsListener
{
    final HomeActivity activity;
    HomeEntry entries[];
    HomeEntry infoEntry;
    ArrayList visibleEntries;
    private float density;

    public HomeAdapter(HomeActivity homeactivity)
    {
        activity = homeactivity;
        infoEntry = new InfoEntry(this, DrawableResources.ic_home_info, activity.getString(StringResources.info));
        // The order here is the display order. Each tile carries the action code that onClick
        // switches on, and infoEntry is also kept in its own field.
        entries = (new HomeEntry[] {
                new RefreshEntry(this, DrawableResources.ic_home_refresh, activity.getString(StringResources.recent)),
                new HomeEntry(this, 3, DrawableResources.ic_home_library, "Library"),
                new HomeEntry(this, 7, DrawableResources.ic_home_gallery, activity.getString(StringResources.new_image)),
                new LoadEntry(this, DrawableResources.ic_home_save, activity.getString(StringResources.load)),
                infoEntry,
                new CreditsEntry(this, DrawableResources.ic_home_star, activity.getString(StringResources.earn_credits)),
                new HomeEntry(this, 5, DrawableResources.ic_home_settings, activity.getString(StringResources.preferences)),
                new HomeEntry(this, 6, DrawableResources.ic_home_help, activity.getString(StringResources.help))
        });
        // Stays empty until the first reloadEntries task finishes, so the grid shows no tiles
        // before then.
        visibleEntries = new ArrayList();
        density = activity.getResources().getDisplayMetrics().density;
    }

    public final void reloadEntries()
    {
        (new LoadVisibleEntriesTask(this)).execute(new Void[0]);
    }

    public final int getCount()
    {
        return visibleEntries.size();
    }

    private HomeEntry getEntry(int position)
    {
        return (HomeEntry)visibleEntries.get(position);
    }

    @Override
    public final Object getItem(int position)
    {
        return getEntry(position);
    }

    /**
     * The icon resource serves as the item id. InfoEntry switches its icon between plain and
     * active, so its id can change between reloads.
     */
    public final long getItemId(int position)
    {
        return getEntry(position).iconResId;
    }

    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        if(view == null)
        {
            view = activity.getLayoutInflater().inflate(LayoutIds.home_button, null);
            view.setClickable(true);
            // Each tile is sized at 140 by 130 dp, converted to pixels and rounded by adding 0.5
            // before the cast. At density 1.5 that gives 210.5 to 210 and 195.5 to 195.
            view.setLayoutParams(new android.widget.AbsListView.LayoutParams((int)(140F * density + 0.5F), (int)(130F * density + 0.5F)));
            view.setOnClickListener(this);
        }
        // Recycled views keep their listener, so the position tag is reset on every bind; onClick
        // reads it back to find the entry.
        view.setTag(Integer.valueOf(position));
        HomeEntry homeentry = getEntry(position);
        // The beta label shows only on the library tile, which is recognised by its icon.
        view.findViewById(ViewIds.tvBeta).setVisibility(homeentry.iconResId != DrawableResources.ic_home_library ? View.GONE : View.VISIBLE);
        ((ImageView)view.findViewById(ViewIds.iconView)).setImageResource(homeentry.iconResId);
        ((TextView)view.findViewById(ViewIds.title)).setText(homeentry.label);
        ((TextView)view.findViewById(ViewIds.title)).setVisibility(homeentry.label == null ? View.GONE : View.VISIBLE);
        return view;
    }

    public final void onClick(View view)
    {
        // The action codes are 0 info, 1 open the editor with no image, 2 store in load-only mode,
        // 3 library, 4 credit offers, 5 preferences, 6 help page and 7 dialog 1; any other code
        // does nothing.
        switch(getEntry(((Integer)view.getTag()).intValue()).action)
        {
        default:
            return;

        case 3: // '\003'
            Intent intent1 = new Intent(activity.getApplicationContext(), WobbleLibraryActivity.class);
            activity.startActivityIfNeeded(intent1, -1);
            return;

        case 7: // '\007'
            activity.showDialog(1);
            return;

        case 0: // '\0'
            InfoManager.openInfoActivity(activity);
            return;

        case 4: // '\004'
            activity.creditStore.showOffers(activity, false);
            return;

        case 2: // '\002'
            Intent intent = new Intent(activity.getBaseContext(), StoreActivity.class);
            intent.putExtra("LOAD_ONLY", true);
            // Request code 2902 marks this result when the store returns to the activity.
            activity.startActivityForResult(intent, 2902);
            return;

        case 1: // '\001'
            HomeActivity.openEditorWithoutImage(activity);
            return;

        case 6: // '\006'
            IntentUtils.openHelpPage(activity, "andwobble");
            return;

        case 5: // '\005'
            activity.startActivityIfNeeded(new Intent(activity.getBaseContext(), WobblePreferences.class), -1);
            return;
        }
    }

    /**
     * List-level clicks reuse the per-view handler, which finds the entry from the view's position
     * tag, not from the position argument.
     */
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        onClick(view);
    }

    @Override
    public final void onCreditsChanged(int oldCredits, int newCredits)
    {
        // Only a change to exactly Integer.MAX_VALUE reloads the tiles, which lets CreditsEntry
        // recheck its visibility. Other credit changes leave the grid as it is.
        if(newCredits == Integer.MAX_VALUE)
            activity.runOnUiThread(new RefreshAdapterOnChangeRunnable(this));
    }

    @Override
    public final void onCreditsLoaded()
    {
    }

    @Override
    public final void refresh()
    {
        // This is posted to the UI thread because the filtering task is started and the adapter is
        // notified from there.
        activity.runOnUiThread(new RefreshAdapterRunnable(this));
    }

    @Override
    public final void onRefreshStarted()
    {
    }

}
