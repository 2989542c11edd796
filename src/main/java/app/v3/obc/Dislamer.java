/*
 * Shows one scrollable block of text taken from a string resource in the user's stored language.
 * onCreate inflates the layout, finds the text view and makes it scroll. setLocale then reads the
 * language from Paper storage and setLocaleUI fills the view from resources for that language. The
 * view lookup has to come first because setLocaleUI writes into tv_dislamer.
 */
package app.v3.obc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.v3.obc.helper.LocaleHelper;

import io.paperdb.Paper;

public class Dislamer extends AppCompatActivity  {
    TextView tv_dislamer;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dislamer);

        tv_dislamer = findViewById(R.id.tv_dislamer);
        // Lets the TextView scroll its own content when the text is taller than the view.
        tv_dislamer.setMovementMethod(new ScrollingMovementMethod());

        setLocale();
    }

    //Bookshelf to handle the multi-language feature
    private void setLocale() {
        Paper.init(this);
        language = Paper.book().read("language");
        // On first run nothing is stored, so "zh" is written back and later screens read the same
        // value.
        if (language == null) {
            Paper.book().write("language", "zh");
            language = "zh";
        }
        setLocaleUI(language);
    }

    //Set locale to update the language according to user tapped
    private void setLocaleUI(String language) {
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        tv_dislamer.setText(resources.getString(R.string.dislamer_text));
    }
}
