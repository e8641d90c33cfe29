package andromeda.galaxy.army.wallpaper.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Creates our "About" dialog.
 */
final class AboutDialogFactory
{
   static AlertDialog createAboutDialog(Context context)
   {
      String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
      // The one themed wrapper both inflates the layout and creates the builder, so the views and
      // the dialog frame share the AboutDialog style.
      ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.AboutDialog);
      View about = View.inflate(contextWrapper, R.layout.about_dialog, null);

      TextView version = (TextView) about.findViewById(R.id.app_version);
      if (version != null)
      {
         // The version text goes through Html.fromHtml, so markup in the format resource renders;
         // if the package lookup fails, the placeholder gets an empty string.
         version.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));
      }

      TextView developedBy = (TextView) about.findViewById(R.id.app_developer);
      if (developedBy != null)
      {
        // The developer argument carries bold markup, so it also goes through Html.fromHtml, and
        // the view is set VISIBLE in case the layout starts it hidden.
        developedBy.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by,  "<b>Example Studio\u2122</b>")));
        developedBy.setVisibility(View.VISIBLE);
      }

      TextView build = (TextView) about.findViewById(R.id.build_version);
      if (build != null)
      {
        build.setText(context.getString(R.string.about_dialog_build_version, "4.0.8/298"));
      }

      TextView copyright = (TextView) about.findViewById(R.id.copyright);
      if (copyright != null)
      {
         copyright.setText(context.getString(R.string.about_dialog_copyright, "2014"));
      }

      View separator = about.findViewById(R.id.about_separator);
      if (separator != null)
      {
         separator.setVisibility(View.VISIBLE);
      }

      View moreApps = about.findViewById(R.id.about_andromo);
      if (moreApps != null)
      {
         // GONE rather than INVISIBLE, so the hidden promotional views take no space in the
         // dialog.
         moreApps.setVisibility(View.GONE);
      }

      View logo = about.findViewById(R.id.andromo_logo);
      if (logo != null)
      {
         logo.setVisibility(View.GONE);
      }

      View more = about.findViewById(R.id.andromo_banner);
      if (more != null)
      {
         more.setVisibility(View.GONE);
      }

      AnalyticsTracker.isEnabled();
      View n = about.findViewById(R.id.analytics_notice);
      if (n != null)
      {
         n.setVisibility(View.GONE);
      }

      return new AlertDialog.Builder(contextWrapper)
                                    .setTitle(title)
                                    .setView(about)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setIcon(R.drawable.ic_launcher_icon)
                                    .create();
   }

   static private String getAppVersion(Context context)
   {
      String appVersion = "";
      try
      {
        // versionName comes from the installed package's info; on NameNotFoundException the empty
        // default set above is returned.
        appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
      }
      catch (PackageManager.NameNotFoundException ex)
      {
      }
      return appVersion;
   }
}
