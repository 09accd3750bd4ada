/*
 * Shows a cookie notice dialog with a hyperlink, only until the user presses its button once. The
 * constructor reads a flag from the private "cookie_google_play_policy" preferences. While that
 * flag is true or absent, it builds a dialog from two string resources joined around the link and
 * posts its creation and display to the UI thread. The button's listener stores the flag as false,
 * so later constructions show nothing.
 */
package com.dalnera.cookiepolicy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dalnera.manager.GameContext;
import com.play365game.aladin.adventure.games.R;

public final class CookieConsentDialog
{
   AlertDialog.Builder dialogBuilder;

   public CookieConsentDialog(final Activity activity)
   {
      final SharedPreferences prefs =
            activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);
      // A missing key reads as true, so a fresh install shows the dialog. The flag changes only in
      // the button listener, so closing the app while the dialog is open shows it again next time.
      if (prefs.getBoolean("isFirstRun", true))
      {
         Spanned message = Html.fromHtml(GameContext.getInstance().activity.getString(R.string.cookies_message1)
               + "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "
               + GameContext.getInstance().activity.getString(R.string.cookies_message2) + "</a>");

         dialogBuilder = new AlertDialog.Builder(activity);
         dialogBuilder.setTitle(GameContext.getInstance().activity.getString(R.string.cookies_title));
         dialogBuilder.setMessage(message);
         // Back presses and outside taps cannot close the dialog, which leaves the button as the
         // only exit and the only place the flag is written.
         dialogBuilder.setCancelable(false);

         dialogBuilder.setNeutralButton(GameContext.getInstance().activity.getString(R.string.cookies_close),
               new DialogInterface.OnClickListener()
               {
                  @Override
                  public final void onClick(DialogInterface dialog, int which)
                  {
                     prefs.edit().putBoolean("isFirstRun", false).commit();
                  }
               });

         activity.runOnUiThread(new Runnable()
         {
            @Override
            public final void run()
            {
               AlertDialog dialog = dialogBuilder.create();
               dialog.show();
               // The message view is looked up after show(), once the dialog's views exist.
               // LinkMovementMethod lets a tap on the link open it.
               TextView textView = dialog.findViewById(android.R.id.message);
               textView.setTextColor(activity.getResources().getColor(
                     android.R.color.primary_text_dark_nodisable));
               textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
         });
      }
   }
}
