/*
 * Shows a three-button dialog that reports which of the MTG, DFN or OFN options was tapped and
 * then closes itself. onCreate sets the layout, looks up the views, applies the language-specific
 * labels and only then attaches click handling, since each step uses the views found before it.
 * The choice goes out as one of three mode strings to the listener registered through
 * setOnAssistantDNAMode, which has to be set before any of the buttons is tapped.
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

public class DNAOptionsDialog extends Dialog implements View.OnClickListener {
    private final String TAG = "TAG";
    /**
     * These are the exact strings handed to the listener, one per button.
     */
    private final String DFN = "DFN", OFN = "OFN", MTG = "MTG";
    private Button DNAOptionMTG, DNAOptionDFN, DNAOptionOFN;
    private Context context;
    private setOnDNAMode dnaMode;
    private String language;
    private TextView dnaModeOptionTitle;

    public DNAOptionsDialog(Context context, String language) {
        super(context);
        this.context = context;
        this.language = language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dna_mode_option);
        ui_init();
        setLocale();
        setOnClickEvent();
    }

    private void ui_init() {
        DNAOptionMTG = findViewById(R.id.DNAOptionMTG);
        DNAOptionDFN = findViewById(R.id.DNAOptionDFN);
        DNAOptionOFN = findViewById(R.id.DNAOptionOFN);
        dnaModeOptionTitle = findViewById(R.id.dnaModeOptionTitle);
    }

    private void setLocale() {
        // Labels are read from the Context that LocaleHelper returns for the stored language, not
        // from the dialog's own resources.
        Context context = LocaleHelper.setLocale(this.context, this.language);
        Resources resources = context.getResources();
        dnaModeOptionTitle.setText(resources.getString(R.string.str_txt_dialog_dna_mode_title));
        DNAOptionMTG.setText(resources.getString(R.string.str_dna_mtg));
        DNAOptionDFN.setText(resources.getString(R.string.str_dna_dfn));
        DNAOptionOFN.setText(resources.getString(R.string.str_dna_ofn));
    }


    private void setOnClickEvent() {
        DNAOptionMTG.setOnClickListener(this);
        DNAOptionDFN.setOnClickListener(this);
        DNAOptionOFN.setOnClickListener(this);
    }

    public void setOnAssistantDNAMode(setOnDNAMode dnaMode) {
        this.dnaMode = dnaMode;
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored and leaves the dialog open.
        if (v.getId() == R.id.DNAOptionMTG) {
            dnaMode.DNAMode(MTG);
            dismiss();
        } else if (v.getId() == R.id.DNAOptionDFN) {
            dnaMode.DNAMode(DFN);
            dismiss();
        } else if (v.getId() == R.id.DNAOptionOFN) {
            dnaMode.DNAMode(OFN);
            dismiss();
        }
    }

    public interface setOnDNAMode {
        void DNAMode(String mode);
    }
}
