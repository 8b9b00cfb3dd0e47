/*
 * Inflates activity_statement with a plain LayoutInflater under Robolectric and checks that the
 * root carries the data-binding layout tag. It then builds ActivityStatementBinding directly from
 * that inflated root and checks that each view field was filled from it.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ActivityStatementBinding;

/** A layout inflates with its data-binding tags, and its binding finds the views it holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {
  @Test
  public void statementLayoutBindsItsViews() {
    View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.activity_statement, null, false);
    // the tag the data binder mapper checks before it builds the binding
    assertEquals("layout/activity_statement_0", root.getTag());
    // The binding is built from the root that was already inflated, with null passed as the
    // component.
    ActivityStatementBinding binding = new ActivityStatementBinding(null, root);
    assertSame(root, binding.getRoot());
    // assertSame rather than a non-null check, so the field must be the very view inside this
    // tree.
    assertSame(root.findViewById(R.id.tvTitle), binding.tvTitle);
    assertNotNull(binding.btnAgree);
    assertNotNull(binding.btnDisagree);
    assertNotNull(binding.tvContent);
  }
}
