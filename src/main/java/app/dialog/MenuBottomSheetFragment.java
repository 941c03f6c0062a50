/*
 * Bottom sheet that lists menu items, passed as a parcelable list under "menu_items", and reports
 * the tapped item back to its target fragment. onCreateView inflates the layout and, only when the
 * list is present, gives the recycler a SimpleListAdapter driven by a MenuItemClickHandler. On
 * each click the handler looks up the current target fragment, forwards the item if that fragment
 * implements MenuItemListener, and then dismisses the sheet.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.chat.adapter.SimpleListAdapter;
import app.model.SimpleListItem;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MenuBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet_menu, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Raw list type: entries are only cast to SimpleListItem when clicked, inside
            // MenuItemClickHandler.
            ArrayList listItems = bundle.getParcelableArrayList("menu_items");
            if (listItems != null) {
                SimpleListAdapter adapter = new SimpleListAdapter(listItems, new MenuItemClickHandler());
                RecyclerView recyclerView = view.findViewById(R.id.recycler);
                recyclerView.setAdapter(adapter);
            }
        }
        return view;
    }

    public static final MenuBottomSheetFragment Companion = null;
    public static final String TAG = MenuBottomSheetFragment.class.getName();

    /**
     * Implemented by the fragment set as this sheet's target in order to receive the chosen item.
     */
    public interface MenuItemListener {
        void onListItemSelected(SimpleListItem item);
    }

    public final class MenuItemClickHandler extends Lambda implements Function1 {
        MenuItemClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Intrinsics.checkNotNullParameter((SimpleListItem) p1, "it");
            SimpleListItem item = (SimpleListItem)p1;
            MenuItemListener menuItemListener = null;
            // Read on every click rather than once, so the current target is used; a null target
            // or one that does not implement MenuItemListener receives nothing.
            Fragment targetFragment = MenuBottomSheetFragment.this.getTargetFragment();

            if (targetFragment instanceof MenuItemListener) {
                menuItemListener = (MenuItemListener)targetFragment;
            }
            if (menuItemListener != null) menuItemListener.onListItemSelected(item);
            // Dismisses after every click, whether or not a listener received the item.
            MenuBottomSheetFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }
}
