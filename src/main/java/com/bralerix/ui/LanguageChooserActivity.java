package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import board.menu.NavClickListener;
import common.LanguageRegistry;

import java.util.List;
import java.util.Locale;

/** Lists the keyboard languages (LanguageRegistry) with the current one checked; a pick is kept and closes the screen. */
public class LanguageChooserActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton clickView;
        public final TextView nameView;

        public ViewHolder(LinearLayout row, RadioButton clickView, TextView nameView) {
            super(row);
            this.clickView = clickView;
            this.nameView = nameView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.recyclerView = new RecyclerView(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new LanguageAdapter(LanguageRegistry.instance.languages));
        setContentView(this.recyclerView);
    }

    @Override
    public String getTitleText() {
        return "Languages";
    }

    public final class LanguageAdapter extends RecyclerView.Adapter<ViewHolder> {
        public final List<Locale> languages;

        public LanguageAdapter(List<Locale> languages) {
            this.languages = languages;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            RadioButton radioButton = new RadioButton(parent.getContext());
            TextView name = new TextView(parent.getContext());
            row.addView(radioButton);
            row.addView(name);
            return new ViewHolder(row, radioButton, name);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final Locale locale = this.languages.get(position);
            holder.nameView.setText(locale.getDisplayLanguage(locale));
            holder.clickView.setChecked(locale.getLanguage().equals(LanguageRegistry.instance.getCurrent(LanguageChooserActivity.this)));
            holder.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LanguageRegistry.instance.setCurrent(LanguageChooserActivity.this, locale.getLanguage());
                    finish();
                }
            });
            // The whole row acts as its radio button.
            holder.itemView.setOnClickListener(new NavClickListener(holder, 3));
        }

        @Override
        public int getItemCount() {
            return this.languages.size();
        }
    }
}
