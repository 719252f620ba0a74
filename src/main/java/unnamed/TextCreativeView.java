/*
 * Builds a text ad from JSON with an optional background color and image, optional left and right
 * icons, and header and body text that each have an alignment and a color. The constructor reads
 * each field in its own try, so a missing key keeps its default, then lays out the views and
 * queues image downloads whose handlers later fill in the icons and the background. The string
 * "null" marks an absent URL throughout, and an empty header or body is left out. recycle2 frees
 * whatever bitmaps were loaded.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobclix.android.sdk.MobclixCreative;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextCreativeView extends CreativeLayout {
    /**
     * The literal "null" means there is no background image; an empty string from JSON is turned
     * into it below.
     */
    private String bgImageUrl = "null";
    private int bgColor = Color.WHITE;
    private String leftIconUrl = "null";
    private String rightIconUrl = "null";
    /**
     * Must be one of the names in the alignments map: center, left or right.
     */
    private String headerAlignment = "center";
    private String headerText = "";
    private int headerColor = Color.BLUE;
    private String bodyAlignment = "center";
    private String bodyText = "";
    private int bodyColor = Color.BLUE;
    private TextView headerView;
    private TextView bodyView;
    /**
     * These stay null when their URL is "null", so a load handler or recycle2 touches them only
     * when the icon exists.
     */
    ImageView leftIconView;
    ImageView rightIconView;
    BitmapDrawable bgDrawable = null;

    public TextCreativeView(JSONObject jsonObj, MobclixCreative creative) {
        super(creative);
        JSONObject text;

        // A missing bgColor keeps white, but a bgColor object that lacks a channel gives 0, which
        // is transparent, from parseColor.
        try { this.bgColor = CreativeLayout.parseColor(jsonObj.getJSONObject("bgColor")); }
        catch (JSONException e) { }

        try { this.bgImageUrl = jsonObj.getString("bgImg"); }
        catch (JSONException e) { }
        // Both "" and "null" end up as "null", so only one check is needed later.
        if (this.bgImageUrl.equals("")) { this.bgImageUrl = "null"; }

        try { this.leftIconUrl = jsonObj.getString("leftIcon"); }
        catch (JSONException e) { }
        if (this.leftIconUrl.equals("")) { this.leftIconUrl = "null"; }

        try { this.rightIconUrl = jsonObj.getString("rightIcon"); }
        catch (JSONException e) { }
        if (this.rightIconUrl.equals("")) { this.rightIconUrl = "null"; }

        try {
            text = jsonObj.getJSONObject("headerText");

            try { this.headerAlignment = text.getString("alignment"); }
            catch (JSONException e) { }
            
            try { this.headerText = text.getString("text"); }
            catch (JSONException e) { }
            // A text of "null", which getString returns for a JSON null, is emptied so that the
            // header is left out.
            if (this.headerText.equals("null")) { this.headerText = ""; }

            // Color is read last in the block, so a missing color key leaves the alignment and
            // text already set but headerColor still blue.
            this.headerColor = CreativeLayout.parseColor(text.getJSONObject("color"));
        } catch (JSONException e) { }
        
        try {
            text = jsonObj.getJSONObject("bodyText");

            try { this.bodyAlignment = text.getString("alignment"); }
            catch (JSONException e) { }
            
            try { this.bodyText = text.getString("text"); }
            catch (JSONException e) { }
            // Same rule as the header: a "null" text is emptied and the body view is not created.
            if (this.bodyText.equals("null")) { this.bodyText = ""; }

            this.bodyColor = CreativeLayout.parseColor(text.getJSONObject("color"));
        } catch (JSONException e) { }
        
        // The layout runs before the loads so the icon views exist by the time the download
        // handlers set their bitmaps.
        this.layoutViews();
        this.loadIcons();
        if (!this.bgImageUrl.equals("null")) {
            this.loadBackground();
        }
    }

    private void layoutViews() {
        LayoutParams textParams = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        // Icons are 48 units square, scaled to pixels by creative.a.u.
        LayoutParams leftParams = new LayoutParams(this.toPixels(48), this.toPixels(48));
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);

        LayoutParams rightParams = new LayoutParams(this.toPixels(48), this.toPixels(48));
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // Four cases set the text margins: 5 on a side with no icon and 60 on a side with one,
        // which leaves room for the 48-wide icon, its 5 margin and a gap of 7; for example, a left
        // icon alone gives margins of 60 on the left and 5 on the right.
        if (this.leftIconUrl.equals("null") && this.rightIconUrl.equals("null")) {
            textParams.setMargins(this.toPixels(5), 0, this.toPixels(5), 0);
        } else if (!this.leftIconUrl.equals("null") && this.rightIconUrl.equals("null")) {
            textParams.setMargins(this.toPixels(60), 0, this.toPixels(5), 0);
            leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftParams.setMargins(this.toPixels(5), 0, 0, 0);
        } else if (this.leftIconUrl.equals("null") && !this.rightIconUrl.equals("null")) {
            textParams.setMargins(this.toPixels(5), 0, this.toPixels(60), 0);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightParams.setMargins(0, 0, this.toPixels(5), 0);
        } else {
            textParams.setMargins(this.toPixels(60), 0, this.toPixels(60), 0);
            leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftParams.setMargins(this.toPixels(5), 0, 0, 0);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightParams.setMargins(0, 0, this.toPixels(5), 0);
        }

        LinearLayout textLayout = new LinearLayout(this.creative.a.getContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setLayoutParams(textParams);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);

        if (!this.headerText.equals("")) {
            this.headerView = new TextView(this.creative.a.getContext());
            // An alignment outside the map gives null, and unboxing that null to int throws
            // NullPointerException, which the constructor does not catch.
            this.headerView.setGravity((Integer)this.alignments.get(this.headerAlignment));
            // The header is wrapped in <b> and parsed as HTML, so markup inside headerText is
            // rendered, while the body is set as plain text.
            this.headerView.setText(Html.fromHtml("<b>" + this.headerText + "</b>"));
            this.headerView.setTextColor(this.headerColor);
            textLayout.addView(this.headerView);
        }
        if (!this.bodyText.equals("")) {
            this.bodyView = new TextView(this.creative.a.getContext());
            this.bodyView.setGravity((Integer)this.alignments.get(this.bodyAlignment));
            this.bodyView.setText(this.bodyText);
            this.bodyView.setTextColor(this.bodyColor);
            textLayout.addView(this.bodyView);
        }	    
        // The text block is added before the icons, so the icons are drawn on top of it wherever
        // the two overlap.
        this.addView(textLayout);

        if (!this.leftIconUrl.equals("null")) {
            this.leftIconView = new ImageView(this.creative.a.getContext());
            this.leftIconView.setLayoutParams(leftParams);
            this.addView(this.leftIconView);
        }
        if (!this.rightIconUrl.equals("null")) {
            this.rightIconView = new ImageView(this.creative.a.getContext());
            this.rightIconView.setLayoutParams(rightParams);
            this.addView(this.rightIconView);
        }

        this.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // The background color is set now; a background image, if there is one, replaces it later
        // through BackgroundLoadHandler.
        this.setBackgroundColor(this.bgColor);		
    }

    /**
     * Each icon whose URL is not "null" gets its own download thread, pushed onto the collection
     * returned by MobclixCreative.e.
     */
    private void loadIcons() {
        if (!this.leftIconUrl.equals("null")) {
            Thread thread = new Thread(new ImageDownloader(
                    this.leftIconUrl, new LeftIconLoadHandler(this)));
            MobclixCreative.e(this.creative).push(thread);
        }
        if (!this.rightIconUrl.equals("null")) {
            Thread thread = new Thread(new ImageDownloader(
                    this.rightIconUrl, new RightIconLoadHandler(this)));
            MobclixCreative.e(this.creative).push(thread);
        }
    }

    private void loadBackground() {
        Thread thread = new Thread(new ImageDownloader(
                this.bgImageUrl, new BackgroundLoadHandler(this)));
        MobclixCreative.e(this.creative).push(thread);
    }

    /**
     * Each bitmap is freed in its own try, so a missing icon view, a null drawable or a background
     * that was never loaded does not stop the others from being freed.
     */
    public final void recycle2() {
        try {
            BitmapDrawable bd = (BitmapDrawable) this.leftIconView.getDrawable();
            bd.getBitmap().recycle();
        } catch (Exception e) {
        }

        try {
            BitmapDrawable bd = (BitmapDrawable) this.rightIconView.getDrawable();
            bd.getBitmap().recycle();
        } catch (Exception e) {
        }
        
        try {
            bgDrawable.getBitmap().recycle();
        } catch (Exception e) {
        }
    }
}
