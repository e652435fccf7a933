/*
 * Holds the views of a screen built around a Lottie animation and an included toolbar row, so that
 * subclasses such as VaultScreenBinding can toggle the animation and forward binding work to the
 * toolbar binding.
 */
package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedContentBinding extends Y.f_2 {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageTextRowBinding toolbarBinding;

    /**
     * Both references are stored exactly as passed in, and because the fields are final a subclass
     * cannot swap them later.
     */
    public AnimatedContentBinding(DataBindingComponent bindingComponent, View rootView, LottieAnimationView lottieView,
                                  ImageTextRowBinding toolbarBinding) {
        super(bindingComponent, rootView, 1);
        this.animationView = lottieView;
        this.toolbarBinding = toolbarBinding;
    }
}
