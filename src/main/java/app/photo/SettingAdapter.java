/*
 * Shows a list of ChoiceData entries as rows inflated from item_setting, each displaying the
 * entry's label and getting an ActionClickListener built from the adapter and that entry;
 * getItemCount always equals the size of items.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.door.R;

import java.util.ArrayList;

import callbacks.SelectCallback;

import databinding.ItemSettingBinding;
import recycler.AdapterBase;
import recycler.HolderBase;

public final class SettingAdapter extends AdapterBase {
    /**
     * Every element must be a ChoiceData, because binding casts it and would throw
     * ClassCastException for anything else.
     */
    public final ArrayList items = new ArrayList<>();
    public SelectCallback callback;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(HolderBase holderBase, int position) {
        // The cast holds because onCreateViewHolder below always returns an ArrowHolder.
        ArrowHolder arrowHolder = (ArrowHolder) holderBase;
        Object obj = this.items.get(position);
        ChoiceData choiceData = (ChoiceData) obj;
        ItemSettingBinding binding = arrowHolder.binding;
        binding.text.setText(choiceData.label);
        ActionClickListener listener = new ActionClickListener(0, this, choiceData);
        binding.button.setOnClickListener(listener);
    }

    @Override
    public final HolderBase onCreateViewHolder(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_setting, recyclerView, false);
        return new ArrowHolder(inflate);
    }
}
