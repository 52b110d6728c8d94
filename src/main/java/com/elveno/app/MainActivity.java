/*
 * Sets the activity's content to one composable lambda taken from
 * ComposableSingletons$MainActivityKt. If the first child of the content container is already a
 * ComposeView, its content is replaced in place and the method returns. Otherwise a new
 * ComposeView is built, the decor view gets owner entries wherever a lookup returns null, and the
 * view is installed with setContentView.
 */
package com.elveno.app;

import V3.f_2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.N_2;

public final class MainActivity extends ComponentActivity {
   public static final int $stable = 8;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      f_2 content = ComposableSingletons$MainActivityKt.INSTANCE.getLambda$666277937$app_pilot();
      ViewGroup.LayoutParams layoutParams = c.f_2.a;
      // Finds the window's content container by a numeric id and checks only its first child.
      ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(16908290);
      View childAt = viewGroup.getChildAt(0);
      // Reuse the compose view that is already attached, if any.
      ComposeView existing = childAt instanceof ComposeView ? (ComposeView)childAt : null;
      if (existing != null) {
         existing.setParentCompositionContext(null);
         existing.setContent(content);
         // Returning here skips the owner checks below, so they run only when a new view is
         // created.
         return;
      }
      // The new view uses this activity as its context and gets the same parent context and
      // content as in the reuse path.
      ComposeView composeView = new ComposeView(this);
      composeView.setParentCompositionContext(null);
      composeView.setContent(content);
      // Register this activity as the view tree owners of the decor view where missing.
      View decorView = this.getWindow().getDecorView();
      // Each check sets an entry only when its lookup returns null, so owners that are already set
      // are kept.
      if (N_2.e(decorView) == null) {
         N_2.h(decorView, this);
      }

      if (N_2.f(decorView) == null) {
         decorView.setTag(2131296452, this);
      }

      if (X3.a_2.F(decorView) == null) {
         decorView.setTag(2131296451, this);
      }

      // The view is installed after the owner entries are in place, with the layout params read
      // earlier.
      this.setContentView(composeView, layoutParams);
   }
}
