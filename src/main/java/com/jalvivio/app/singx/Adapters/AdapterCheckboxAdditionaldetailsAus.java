/*
 * Fills a ListView with checkbox rows from ModelCheckboxItem entries and sends each user check
 * change to FragmentAdditionalDetailsAUS. getView reuses rows through a holder stored in the
 * view's tag. It sets each label and checked state from the item, with the listener detached while
 * doing so. It tags each checkbox with its item, so the fragment can find which item changed.
 */
package com.jalvivio.app.singx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvivio.app.singx.Fragments.FragmentAdditionalDetailsAUS;
import com.jalvivio.app.singx.Models.ModelCheckboxItem;
import com.jalvivio.app.singx.R;

import java.util.List;

public class AdapterCheckboxAdditionaldetailsAus extends ArrayAdapter<ModelCheckboxItem> {
    private List<ModelCheckboxItem> checkboxItems;
    private Context context;
    private FragmentAdditionalDetailsAUS fragment;

    public AdapterCheckboxAdditionaldetailsAus(List<ModelCheckboxItem> checkboxItems, Context context, FragmentAdditionalDetailsAUS fragment) {
        super(context, R.layout.list_view_with_checkbox, checkboxItems);
        this.checkboxItems = checkboxItems;
        this.context = context;
        this.fragment=fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This fresh holder is used only when a row is inflated; recycled rows replace it with the
        // holder from their tag.
        CheckboxItemHolder holder = new CheckboxItemHolder();

        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.list_view_with_checkbox, null, true);

            holder.item = (TextView) convertView.findViewById(R.id.item);
            holder.chkbx = (CheckBox) convertView.findViewById(R.id.checkbox);

            // Made once per inflated row and kept in the holder, so the same listener can be
            // detached and attached again on each bind.
            holder.listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    System.out.println("Hello World");
                    fragment.onCheckedChanged(compoundButton, b);
                }
            };
            holder.chkbx.setOnCheckedChangeListener(holder.listener);


            convertView.setTag(holder);
        }
        else {
            holder = (CheckboxItemHolder) convertView.getTag();
        }

        // position indexes checkboxItems directly, so this must be the same list given to the
        // super constructor.
        ModelCheckboxItem checkboxListItem = checkboxItems.get(position);
        holder.item.setText(checkboxListItem.getItem());
        // The listener is detached while binding so restoring the item's state is not reported as
        // a change.
        holder.chkbx.setOnCheckedChangeListener(null);
        holder.chkbx.setChecked(checkboxListItem.isSelected());
        holder.chkbx.setOnCheckedChangeListener(holder.listener);
        // Tagging the button with its current item keeps a recycled row tied to the item it now
        // shows when the fragment gets the change.
        holder.chkbx.setTag(checkboxListItem);

        return convertView;
    }

    private static class CheckboxItemHolder {
        public TextView item;
        public CheckBox chkbx;
        public CompoundButton.OnCheckedChangeListener listener;
    }
}
