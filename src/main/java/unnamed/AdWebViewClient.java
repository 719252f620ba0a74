/*
 * Routes links opened inside an ad's web view and reacts to its first page load, reading and
 * writing the initialized, displayed and touched flags of the view that WebAdView owns. Returning
 * true tells the WebView the link was handled here. Telephone, mail, sms, market and new-window
 * links are sent to the system as VIEW intents, and the rest are loaded back into the same web
 * view. After the first page has loaded, links are dropped until the view is displayed, and a
 * creative that has not been touched must pass checks on creative.a before its click is recorded.
 * onPageFinished sets initialized, so its one-time signals run on the first finished page only.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixCreative;

final class AdWebViewClient extends WebViewClient
{
  /**
   * The WebAdView whose web view, creative and full-screen ad are consulted on every callback.
   */
  final WebAdView owner;

  
  AdWebViewClient(WebAdView paramWebAdView){
	  this.owner = paramWebAdView;} 

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool1;
    try
    {
      bool1 = true;
      // A link with no scheme makes getScheme() return null, so the equals calls below throw into
      // the outer catch and the method returns false, letting the WebView load the link itself.
      Uri localUri = Uri.parse(paramString); 
      // Before the first page finishes, initialized is false and every link skips these checks.
      if (owner.getWebView(this.owner).initialized){
        if (!owner.getWebView(this.owner).displayed)
          return bool1;
        if ((!owner.getWebView(this.owner).touched) && (this.owner.creative != null)){
          if (!this.owner.creative.a.a())
            return bool1;
          Mobclix.E();
          if (!Mobclix.e(this.owner.creative.a.q))
            return bool1;
          MobclixCreative.f(this.owner.creative);
          // Stores the click time keyed by creative.a.q, replacing any earlier entry for the same
          // key.
          MobclixAdView.n.put(this.owner.creative.a.q, Long.valueOf(System.currentTimeMillis()));
        }
      }
     
      // tel and mailto links go to the last branch, which hands them unchanged to a VIEW intent.
      if ((!localUri.getScheme().equals("tel")) && (!localUri.getScheme().equals("mailto")))
      {
    	  if (localUri.getScheme().equals("sms")) {
    		  if (this.owner.creative != null) {
    		        this.owner.creative.b.a="null";
    		        this.owner.creative.b.b();
    		      }
    		      if (owner.getWebView(this.owner).getJavascriptInterface().b != null)
    		        owner.getWebView(this.owner).getJavascriptInterface().b.o =true;
    		      // Rebuild as a hierarchical URI so the "body" query parameter can be read
    		      String[] arrayOfString = paramString.split(":");
    		      String str1 = arrayOfString[0] + "://";
    		      for (int i = 1; i < arrayOfString.length; i++)
    		        str1 = str1 + arrayOfString[i];
    		      String str2 = Uri.parse(str1).getQueryParameter("body");
    		      // The intent gets only the part before "?", here "sms:123", and the body travels
    		      // as the sms_body extra.
    		      Uri localUri2 = Uri.parse(paramString.split("\\?")[0]);
    		      Intent localIntent2 = new Intent("android.intent.action.VIEW", localUri2);
    		      localIntent2.putExtra("sms_body", str2);
    		      this.owner.getContext().startActivity(localIntent2);
    		      return bool1;
    	  }
    	  // If the link has no host, getHost() returns null and the thrown exception is swallowed,
    	  // so the link falls through to the new-window rules below even when it has a market
    	  // scheme.
    	  try{
    	   	 if ((localUri.getHost().equals("market.android.com")) || (localUri.getScheme().equals("market")))
    			  {
    	   		if (owner.getWebView(this.owner).getJavascriptInterface().b != null)
    	   			owner.getWebView(this.owner).getJavascriptInterface().b.o=true;
    		        Intent localIntent1 = new Intent("android.intent.action.VIEW", localUri);
                    this.owner.getContext().startActivity(localIntent1);
                    
                    if (this.owner.creative != null){
                        this.owner.creative.b.a="null";
                        this.owner.creative.b.b();
                         }
                    return bool1;
    			  }
    	  } catch (Exception localException2) {
    	  }
    	  // A missing parameter becomes the empty string, and case is ignored, so "YES" counts as
    	  // "yes".
    	  String str3 = localUri.getQueryParameter("shouldOpenInNewWindow");
    	  if (str3 == null){
    	    str3 = "";
    	  }
    	  else {
    	    str3 = str3.toLowerCase();
    	  }
    	  // The link opens outside when "yes" forces it, or when the interface's b is null and the
    	  // link did not say "no"; for example, if b is non-null and there is no parameter, the
    	  // link loads inside the view.
    	  if (((owner.getWebView(this.owner).getJavascriptInterface().b == null) && (!str3.equals("no"))) || (str3.equals("yes"))) {
    	    if (owner.getWebView(this.owner).getJavascriptInterface().b != null)
    	      owner.getWebView(this.owner).getJavascriptInterface().b.o = true;
    	    Intent localIntent3 = new Intent("android.intent.action.VIEW", localUri);
    	    this.owner.getContext().startActivity(localIntent3);
    	    if (this.owner.creative != null) {
    	      this.owner.creative.b.a = "null";
    	      this.owner.creative.b.b();
    	    }
    	  }
    	  else {
    	    owner.getWebView(this.owner).loadUrl(paramString);
    	  }
      }
      else
      {
    	  if (this.owner.creative != null) {
    	       this.owner.creative.b.a="null";
    	       this.owner.creative.b.b();
    	     }
    	     if (owner.getWebView(this.owner).getJavascriptInterface().b != null){
    	       owner.getWebView(this.owner).getJavascriptInterface().b.o=true;}
    	     
    	     Intent localIntent4 = new Intent("android.intent.action.VIEW", localUri);
    	     this.owner.getContext().startActivity(localIntent4);
      }
    }
    catch (Exception localException1) { bool1 = false;}
    return bool1;
  }
  
  public final void onLoadResource(WebView paramWebView, String paramString)  {}
  
  public final void onPageFinished(WebView paramWebView, String paramString){
	  // Flushes cookies so that cookies set by the page are persisted.
	  CookieSyncManager.getInstance().sync();
	  // Both one-time steps must read initialized before it is set true at the end; moving that
	  // assignment up would skip them.
	  if (!owner.getWebView(this.owner).initialized){
	 if (this.owner.creative != null) {
	      this.owner.getCreative().d.sendEmptyMessage(0);}
     }
	  
     if ((!owner.getWebView(this.owner).initialized) && (this.owner.fullScreenAd != null)){
     this.owner.fullScreenAd.a(owner.getWebView(this.owner)); }
    owner.getWebView(this.owner).initialized = true;
  }
  

}
