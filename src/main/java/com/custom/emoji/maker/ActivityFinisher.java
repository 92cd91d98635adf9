/*
 * Closes an activity in response to an observed value: the constructor records the activity and a
 * kind code, and each onChanged call turns the value into a Boolean. On true it finishes the
 * activity, cast by kind. Both outer branches run the same inner switch.
 */
package com.custom.emoji.maker;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

/** Finishes the observed activity once the observed value becomes true; activityKind 0 is MainActivity, else SettingActivity. */
public final class ActivityFinisher implements Observer {
    /**
     * Any value other than 0 casts to SettingActivity, so a kind that doesn't match the stored
     * activity's real class throws ClassCastException when finish is reached.
     */
    public final int activityKind;
    public final ComponentActivity activity;

    public ActivityFinisher(ComponentActivity activity, int activityKind) {
        this.activityKind = activityKind;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object v) {
        switch (activityKind) {
            case 0:
            {
                // Unboxing throws NullPointerException on a null value, and the cast throws
                // ClassCastException on a non-Boolean; false leaves the activity open.
                boolean shouldFinish = ((Boolean) v);

                switch (activityKind) {
                    case 0: 
                    {
                        if (shouldFinish) {
                            ((MainActivity) activity).finish();
                        }
                        break;
                    }
                    default:
                    if (shouldFinish) 
                    {
                        ((SettingActivity) activity).finish();
                    }
                }
                return;
            }
            default:
            {
                // For example, activityKind 1 with value true ends up finishing a SettingActivity.
                boolean shouldFinish = ((Boolean) v);

                switch (activityKind) {
                    case 0: 
                    {
                        if (shouldFinish) {
                            ((MainActivity) activity).finish();
                        }
                        break;
                    }
                    default:
                    if (shouldFinish) 
                    {
                        ((SettingActivity) activity).finish();
                    }
                }
                return;
            }
        }
    }
}
