/*
 * Coroutine body that shows or hides the status item's container on the camera screen. create
 * copies the captured screen and flag into a new instance, and invoke runs that copy's
 * invokeSuspend straight away.
 */
package app.door;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.ResultKt;
import items.OrderStatusItemBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import databinding.CameraBinding;

public final class VisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraViewModel fragment;
   public final boolean visible;

   public VisibilityJob(CameraViewModel fragment, boolean visible, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.visible = visible;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new VisibilityJob(this.fragment, this.visible, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      VisibilityJob job = (VisibilityJob) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      CameraBinding binding = this.fragment.binding;
      OrderStatusItemBinding statusItem;
      View view;
      // Any missing link, such as a null binding after the view is destroyed, makes the job do
      // nothing instead of throwing.
      if (binding != null && (statusItem = binding.statusItem) != null) {
         view = (ConstraintLayout) statusItem.container;
      } else {
         view = null;
      }
      if (view != null) {
         view.setVisibility(this.visible ? View.VISIBLE : View.GONE);
      }
      // There is no suspension point, so the job always finishes in a single step.
      return Unit.INSTANCE;
   }
}
