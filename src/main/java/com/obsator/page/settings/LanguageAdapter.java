/*
 * Lists the supported languages, one row each. The row whose code equals selectedLanguage gets a
 * check mark and the selected state. Clicking a row hands this adapter and that row's LanguageInfo
 * to an ActionClickListener.
 */
package com.obsator.page.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.i0_2;

import app.click.ActionClickListener;
import app.language.LanguageInfo;
import app.log.Logger2;

import com.obsator.R;

import callback.ResultCallback;

import java.util.List;

import textutil.StringUtils;

@StabilityInferred(parameters = 0)
public final class LanguageAdapter extends i0_2 {
    public final ResultCallback onSelected;
    /**
     * Compared with each row's code at bind time, so a change only shows after rows are rebound; a
     * null value matches no row.
     */
    public String selectedLanguage;
    public final List<LanguageInfo> languages;
    public final Logger2 logger = new Logger2("LanguageAdapterLog");

    @StabilityInferred(parameters = 0)
    public static final class LanguageViewHolder extends g1_2 {
        public final ImageView checkIcon;
        public final TextView title;

        public LanguageViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.tv_language);
            this.title = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.iv_check);
            this.checkIcon = (ImageView) viewFindViewById2;
        }
    }

    public LanguageAdapter(List<LanguageInfo> list, String str, ResultCallback resultCallback) {
        this.languages = list;
        this.selectedLanguage = str;
        this.onSelected = resultCallback;
    }

    @Override
    public final int c() {
        return this.languages.size();
    }

    @Override
    public final g1_2 l(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public final void j(g1_2 viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        // A position past the end of the list is logged with the position and the list size, and
        // the row is left as it was.
        if (position >= this.languages.size()) {
            this.logger.log(5, StringUtils.join("onBindViewHolder, ", position, this.languages.size(), " error, limit: "));
            return;
        }
        LanguageInfo languageInfo = this.languages.get(position);
        holder.title.setText(languageInfo.displayName);
        // Calls equals on the row's code, so each LanguageInfo needs a non-null code.
        boolean selected = languageInfo.code.equals(this.selectedLanguage);
        // 0 is View.VISIBLE and 8 is View.GONE, so unselected rows drop the check icon's space
        // entirely.
        holder.checkIcon.setVisibility(selected ? 0 : 8);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(new ActionClickListener(6, this, languageInfo));
    }
}
