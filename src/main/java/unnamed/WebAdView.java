/*
 * Hosts a creative's web content in an AdWebView that fills the layout. Page scripts see a
 * JavaScript interface named MOBCLIX, AdWebViewClient handles links, and a chrome client and a
 * download listener are built on this view. The constructor builds the web view at once; loadUrl
 * then gives it content, and onDetachedFromWindow and recycle2 pause the interface's listeners.
 * AdWebViewClient reaches the web view and its flags through the static getWebView, and
 * destroyWebView removes and destroys the web view and clears the field.
 */
package unnamed;

import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixCreative;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixJavascriptInterface;

public class WebAdView extends CreativeLayout
{
	MobclixFullScreenAdView fullScreenAd = null;
	AdWebView webView;
	private MobclixJavascriptInterface jsInterface;
	private String url;

	/**
	 * Static so that callbacks holding only the WebAdView can reach its web view; returns null
	 * after destroyWebView.
	 */
	public static AdWebView getWebView(WebAdView paramWebAdView) {
	    return paramWebAdView.webView;}

	WebAdView(MobclixCreative paramMobclixCreative) {
		super(paramMobclixCreative);
		setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		requestDisallowInterceptTouchEvent(true);

		// A failure here is swallowed, which can leave webView or jsInterface null, so later calls
		// on them can throw.
		try {
			setupWebView();
		} catch (Exception localException) {
		}

	}

	private void setupWebView() {
		// Chooses between a view bound to the creative with a non-full-screen interface and a
		// full-screen one sized from fullScreenAd.f and g.
		if (this.fullScreenAd == null) {
			this.webView = new AdWebView(this.creative);
			this.jsInterface = new MobclixJavascriptInterface(this.webView,false);
		} else {
			this.webView = new AdWebView(this.fullScreenAd);
			this.jsInterface = new MobclixJavascriptInterface(this.webView,true);
		}

		this.webView.requestDisallowInterceptTouchEvent(true);

		RelativeLayout.LayoutParams localLayoutParams;
		if (this.fullScreenAd == null) {
			localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
		} else {
			localLayoutParams = new RelativeLayout.LayoutParams(this.fullScreenAd.f,this.fullScreenAd.g);
		}
		this.webView.setLayoutParams(localLayoutParams);


		this.webView.setScrollBarStyle(33554432);
		this.webView.addJavascriptInterface(this.jsInterface, "MOBCLIX");
		// Also kept on the view, so AdWebViewClient can read the interface back through
		// getJavascriptInterface.
		this.webView.setJavascriptInterface(this.jsInterface);

		WebSettings localWebSettings = this.webView.getSettings();
		localWebSettings.setJavaScriptEnabled(true);
		localWebSettings.setAllowFileAccess(false);
		localWebSettings.setPluginsEnabled(false);

		// Turn plugins off through WebSettings.PluginState where the platform has it
		Class[] arrayOfClass = WebSettings.class.getClasses();
		// The nested class is looked up by name at run time, so this step is skipped where the
		// class doesn't exist.
		if (arrayOfClass != null) {
			Class localObject = null;
			for (int i = 0; ; i++){
				if (i >= arrayOfClass.length)
					break;
				if (arrayOfClass[i].getName().equals(
						"android.webkit.WebSettings$PluginState")){
					localObject = arrayOfClass[i];
				}
			}
			if (localObject != null) {
				try {
					// OFF is a static enum constant, so get(null) reads it without an instance.
					Object localObject1 = ((Class) localObject).getField("OFF")	.get(null);
					WebSettings.class.getMethod("setPluginState",
							new Class[] { localObject }).invoke(
									localWebSettings, new Object[] { localObject1 });
				}catch (Exception localException){
				}
			}
		}
		
		// Link handling depends on this view's fields, so the client gets this instance.
		this.webView.setWebViewClient(new AdWebViewClient(this));
		this.webView.setWebChromeClient(new CreativeChromeClient(this));
		this.webView.setDownloadListener(new CreativeDownloadListener(this));

		this.webView.setFocusable(true);
		addView(this.webView);
	}
	
	/**
	 * The string is stored and given to setHtml, which must come before loadHtml.
	 */
	public final void loadUrl(String paramString){
		this.url = paramString;
		this.webView.setHtml(this.url);
	    this.webView.loadHtml();
	}

	/**
	 * Pauses listeners once the view leaves the window; failures, such as a null interface, are
	 * ignored.
	 */
	public void onDetachedFromWindow()	{
		super.onDetachedFromWindow();
		try {
			this.jsInterface.pauseListeners();
		} catch (Exception localException) {
		}
	}
	
	/**
	 * Each step has its own try, so a failure to pause the listeners doesn't stop the reset or the
	 * hand-off of this view to creative.a.B.a.
	 */
	final void recycle2(){
		try
	      {
	        this.jsInterface.pauseListeners();
	      }
	      catch (Exception localException1)
	      {
	      }
	      try
	      {
	        this.webView.resetState();
	        this.creative.a.B.a(this);
	        return;
	      }
	      catch (Exception localException2)
	      {
	      }
	  }
	
	 final void destroyWebView()
	  {
	    // Removed from the layout before it is destroyed; afterwards webView is null, so loadUrl
	    // must not be called again.
	    removeView(this.webView);
	    this.webView.destroy();
	    this.webView = null;
	  }
}
