/*
 * Turns a tap on a list entry into a screen launch. A link is built from the fragment's url and
 * one value of the tapped entry, then a test on another entry value picks LanzouFolderActivity or
 * AppDetailsActivity. The fragment is reached through the AppListCallback given to the
 * constructor, so callback must be that type and each item a HashMap, or the casts throw.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.details.AppDetailsActivity;
import com.app.details.LanzouFolderActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.AppListCallback;
import com.app.hyrjk.fragment.AppListFragment;
import com.google.gson.Gson;

import java.util.HashMap;

import utils.TransitionHelper;

// A tap in a Lanzou folder tab: a sub-folder opens LanzouFolderActivity, a file opens its details
public final class AppListItemClickListener implements BaseAdapter.OnItemClickListener {
    public final Object callback;

    public AppListItemClickListener(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        AppListFragment fragment = ((AppListCallback) callback).fragment;
        HashMap map = (HashMap) item;
        // The link joins a prefix, the part of the fragment's url between two markers, a separator
        // and one entry value; a null entry value appends the text null.
        String link = AppListCallback.decryptText("") + TransitionHelper.textBetween(fragment.url, AppListCallback.decryptText(""), AppListCallback.decryptText("")) + AppListCallback.decryptText("") + map.get(AppListCallback.decryptText(""));
        Intent intent;
        // Entries whose value contains the marker open another folder screen and get no name or
        // list extras.
        if (String.valueOf(map.get(AppListCallback.decryptText(""))).contains(AppListCallback.decryptText(""))) {
            intent = new Intent(view.getContext(), LanzouFolderActivity.class);
        } else {
            intent = new Intent(view.getContext(), AppDetailsActivity.class);
            intent.putExtra(AppListCallback.decryptText(""), String.valueOf(map.get(AppListCallback.decryptText(""))));
            intent.putExtra(AppListCallback.decryptText(""), String.valueOf(map.get(AppListCallback.decryptText(""))));
            // The details screen receives the fragment's whole list serialized as JSON by Gson.
            intent.putExtra(AppListCallback.decryptText(""), new Gson().toJson(fragment.list));
        }
        // Both branches add the link and the fragment's position, so either target screen gets
        // these two extras.
        intent.putExtra(AppListCallback.decryptText(""), link);
        intent.putExtra(AppListCallback.decryptText(""), fragment.position);
        view.getContext().startActivity(intent);
    }
}
