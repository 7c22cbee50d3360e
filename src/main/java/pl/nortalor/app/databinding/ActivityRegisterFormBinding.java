/*
 * Declares the data-binding base for the registration form, with one final field per named view,
 * filled by a generated subclass through the constructor. The static inflate and bind methods only
 * pass the layout id and a binding component to ViewDataBinding, which creates the matching
 * subclass. The overloads without a component use DataBindingUtil's default component.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.app.view.controls.LoadingOverlay;

public abstract class ActivityRegisterFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final CheckBox newsletterCheckbox;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final BaseButton registerButton;

  @NonNull
  public final ScrollView registerContent;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * generated implementation passes 0. The view arguments are stored in the order given, so
   * callers must pass them in this exact order.
   */
  public ActivityRegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmPassword, TextInputEditText email, TextInputEditText firstName,
      TextInputEditText lastName, LoadingOverlay loadingOverlay, CheckBox newsletterCheckbox,
      TextInputEditText password, CheckBox privacyCheckbox, TextView privacyText,
      BaseButton registerButton, ScrollView registerContent, CheckBox termsCheckbox,
      TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loadingOverlay = loadingOverlay;
    this.newsletterCheckbox = newsletterCheckbox;
    this.password = password;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyText = privacyText;
    this.registerButton = registerButton;
    this.registerContent = registerContent;
    this.termsCheckbox = termsCheckbox;
    this.termsText = termsText;
  }

  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the application sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end in inflateInternal, which inflates the layout and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityRegisterFormBinding>inflateInternal(inflater, R.layout.activity_register_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityRegisterFormBinding>inflateInternal(inflater, R.layout.activity_register_form, null, false, component);
  }

  public static ActivityRegisterFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind finds the generated class registered for this layout id and
    // builds it over the existing view. The cast assumes that class extends
    // ActivityRegisterFormBinding.
    return (ActivityRegisterFormBinding)bind(component, view, R.layout.activity_register_form);
  }
}
