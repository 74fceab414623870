/*
 * Handles a successful page answer for AtlasActivity. When the text contains a marker, the list
 * and button slide into view, the text after another marker is split into items, and each item
 * gets its own DecodeAndPostRunnable. Exceptions are printed and onFailure does nothing, so a
 * failed load leaves the screen as it was.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.hyrjk.databinding.ActivityAtlasBinding;

import java.util.concurrent.Executors;

import app.listeners.DecodeAndPostRunnable;
import app.listeners.MultiActionClickListener;
import utils.TransitionHelper;

// AtlasActivity's answer of a GET parse API: each link in it is probed by DecodeAndPostRunnable
public class AtlasFetchTask extends AtlasActivity$1 {
    AtlasFetchTask(AtlasActivity activity) {
        super(activity);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onSuccess(Object response) {
        String _result = (String)response;
        AtlasActivity activity = this$0;
        ActivityAtlasBinding binding = activity.binding;
        try {
            // Without the marker nothing on screen changes and no task starts.
            if (_result.contains(stringDecrypt(""))) {
               
                // The transition starts before the visibility changes so that the change is
                // animated.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
                binding.rv.setVisibility(View.VISIBLE);
                binding.fab.setVisibility(View.VISIBLE);
                Context context = activity.context;
                String[] _linkArray = TransitionHelper.textBetween(_result, stringDecrypt(""), "").split(stringDecrypt(""));
                for (String _item : _linkArray) {

                    DecodeAndPostRunnable task = new DecodeAndPostRunnable(this, _item);
                    // Each item runs on its own new cached pool, so the probes run in parallel and
                    // finish in no fixed order.
                    Executors.newCachedThreadPool().execute(task);
                 
                }
                // The button gets its listener only after the tasks are started, with this
                // callback as its target.
                binding.fab.setOnClickListener(new MultiActionClickListener(0, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    

    @Override
    public void onFailure() {
        
    }
}
