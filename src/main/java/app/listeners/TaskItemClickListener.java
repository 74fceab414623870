/*
 * Forwards each tap on a task entry to TaskActivity.onTaskItemClick, with the item cast to HashMap
 * and view and position unchanged.
 */
package app.listeners;

import android.view.View;

import com.app.details.TaskActivity;

import java.util.HashMap;

import com.app.hyrjk.base.BaseAdapter;

public final class TaskItemClickListener implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
        TaskActivity.onTaskItemClick(view, (HashMap) item, position);
    }
}
