/*
 * Binds rlImage in the service fragment's layout to its field and clears it on unbind; calling
 * unbind a second time throws.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;


public class SuperviseServiceFragment_ViewBinding implements Unbinder {
  private SuperviseServiceFragment target;

  public SuperviseServiceFragment_ViewBinding(SuperviseServiceFragment target, View source) {
    this.target = target;

    // Throws with the field name if rl_image is missing or is not a LinearLayout.
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuperviseServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, rlImage is null, so a later showImages call stores its data in pendingImages
    // instead of adding images.
    target.rlImage = null;
  }
}
