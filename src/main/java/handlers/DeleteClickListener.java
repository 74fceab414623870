/*
 * Forwards a click to DownAdapter.lambdaDeleteClick with the adapter, dialog and download entity
 * captured at construction, so the handler knows which entry and which dialog the click belongs
 * to.
 */
package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.hyrjk.adapter.DownAdapter;
import com.arialyy.aria.core.common.AbsEntity;

public final class DeleteClickListener implements View.OnClickListener {
    public final DownAdapter adapter;
    public final AlertDialog dialog;
    public final AbsEntity entity;

    public DeleteClickListener(DownAdapter adapter, AlertDialog dialog, AbsEntity entity) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        DownAdapter.lambdaDeleteClick(adapter, dialog, entity, view);
    }
}
