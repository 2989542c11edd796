/*
 * Lists the supported languages as buttons and reports the tapped one's code to a registered
 * listener. onCreate binds the views, localizes only the title and wires all nine buttons to
 * onClick, which maps each button id to a code such as "ja" or "fil". The dialog does not dismiss
 * itself after a choice.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

import io.paperdb.Paper;

public class multiLanguageDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "TAG";
    private Context context;
    private String language;
    private Button BtnlangEn, BtnlangCn, BtnlangZh, BtnlangJp, BtnlangKr, BtnlangFilipno, BtnlangIND, BtnlangThai, BtnlangVietnam;
    private TextView dialogLanguageOptionTitle;

    public interface onSelectLanguageList{
        void setSelectedLanguage(String lang);
    }

    private onSelectLanguageList onSelectedLanguage;

    public multiLanguageDialog(Context context, String language) {
        super(context);
        this.context = context;
        this.language = language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_language_option);

        ui_init();
        setLocale(language);
        setOnClickEvent();
    }

    private void setLocale(String language){
        // A null language is replaced by "zh", which is also written to the Paper book under
        // "language", before the title is localized.
        if(language == null){
            Paper.book().write("language", "zh");
            language = "zh";
        }

        Resources res = LocaleHelper.setLocale(context, language).getResources();

        dialogLanguageOptionTitle.setText(res.getString(R.string.str_txt_dialog_lang_title));
    }

    private void ui_init(){
        BtnlangZh = findViewById(R.id.langZh);
        BtnlangCn = findViewById(R.id.langCn);
        BtnlangEn = findViewById(R.id.langEng);
        BtnlangJp = findViewById(R.id.langJp);
        BtnlangKr = findViewById(R.id.langKr);
        BtnlangThai = findViewById(R.id.langThai);
        BtnlangIND = findViewById(R.id.langIND);
        BtnlangVietnam = findViewById(R.id.langVietnam);
        BtnlangFilipno = findViewById(R.id.langFilipno);

        dialogLanguageOptionTitle = findViewById(R.id.dialogLanguageOptionTitle);
    }

    private void setOnClickEvent(){
        BtnlangZh.setOnClickListener(this);
        BtnlangCn.setOnClickListener(this);
        BtnlangEn.setOnClickListener(this);
        BtnlangJp.setOnClickListener(this);
        BtnlangKr.setOnClickListener(this);
        BtnlangThai.setOnClickListener(this);
        BtnlangIND.setOnClickListener(this);
        BtnlangFilipno.setOnClickListener(this);
        BtnlangVietnam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String lang;
        if(v.getId() == R.id.langZh){
            lang = "zh";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() ==  R.id.langCn){
            // The langCn button yields "za", distinct from the "zh" of langZh; the EULA dialog
            // maps "za" to its own page as well.
            lang = "za";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langJp){
            lang = "ja";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langKr){
            // Korean gets "ko", which has no case in the EULA endpoint switch, so it receives the
            // English page there.
            lang = "ko";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langVietnam){
            lang = "vi";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langThai){
            lang = "th";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langFilipno){
            lang = "fil";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else if(v.getId() == R.id.langIND){
            lang = "in";
            onSelectedLanguage.setSelectedLanguage(lang);
        }else{ //default setting
            // The English button has no branch of its own and lands here; any other view routed to
            // this handler would also produce "en".
            lang = "en";
            onSelectedLanguage.setSelectedLanguage(lang);
        }
    }

    /**
     * Must be called before any button is tapped, since every branch of onClick calls this
     * listener.
     */
    public void setOnSelectedLanguage(onSelectLanguageList onSelectedLanguage){
        this.onSelectedLanguage = onSelectedLanguage;
    }

}
