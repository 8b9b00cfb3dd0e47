/*
 * Gives empty onDestroy, onDestroyView, onStart and onStop bodies, so subclasses override only the
 * FragmentLifecycleCallbacks methods they need.
 */
package unnamed;

public abstract class NoOpLifecycleAdapter
    implements FragmentLifecycleCallbacks
{

    @Override
    public void onDestroy()
    {
    }

    @Override
    public void onDestroyView()
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onStop()
    {
    }
}
