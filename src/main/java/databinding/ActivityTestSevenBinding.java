/*
 * c inflates activity_test_seven with no parent. The private constructor then looks up the eleven
 * public views by id under that root and keeps the root, cast to ScrollView, for getRoot. The same
 * inflated view is passed both as the typed root and as the root to search.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetro.library.R;

/**
 * View binding of activity_test_seven: the test-mode, sign-in and auto-sign switches, the jump and
 * pop URL fields with their labels, the day list, the result text and the confirm/reset buttons.
 */
public final class ActivityTestSevenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat switchTestMode;

  @NonNull
  public final SwitchCompat switchSignIn;

  @NonNull
  public final SwitchCompat switchAutoSign;

  @NonNull
  public final TextView tvJumpLabel;

  @NonNull
  public final EditText etJump;

  @NonNull
  public final TextView tvPopLabel;

  @NonNull
  public final EditText etPop;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  /**
   * rootView and root are the same object; the second is kept untyped for the findViewById calls.
   */
  private ActivityTestSevenBinding(@NonNull ScrollView rootView, @NonNull View root) {
    this.rootView = rootView;
    this.switchTestMode = root.findViewById(R.id.switchTestMode);
    this.switchSignIn = root.findViewById(R.id.switchSignIn);
    this.switchAutoSign = root.findViewById(R.id.switchAutoSign);
    this.tvJumpLabel = root.findViewById(R.id.tvJumpLabel);
    this.etJump = root.findViewById(R.id.etJump);
    this.tvPopLabel = root.findViewById(R.id.tvPopLabel);
    this.etPop = root.findViewById(R.id.etPop);
    this.rvDays = root.findViewById(R.id.rvDays);
    this.tvResult = root.findViewById(R.id.tvResult);
    this.btnConfirm = root.findViewById(R.id.btnConfirm);
    this.btnReset = root.findViewById(R.id.btnReset);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * c is the only way to build this binding, and each call inflates a new view tree.
   */
  @NonNull
  public static ActivityTestSevenBinding c(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_test_seven, null, false);
    // The cast requires the layout's top element to be a ScrollView; any other type throws
    // ClassCastException.
    return new ActivityTestSevenBinding((ScrollView) root, root);
  }
}
