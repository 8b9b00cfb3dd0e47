/*
 * Supplies the main screen's three pages to a fragment pager, creating one home, favorite and mine
 * fragment per adapter and returning the same instances on every request.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.HomeFragment;
import soldafen.nginx.annularlight.fragment.MineFragment;

public class MainPagerAdapter extends BaseFragmentPagerAdapter {
  private HomeFragment homeFragment;
  private MineFragment mineFragment;
  private FavoriteFragment favoriteFragment;

  public MainPagerAdapter(MainActivity context) {
    super(context.getSupportFragmentManager());
    if (homeFragment == null) {
      homeFragment = new HomeFragment();
    }
    if (mineFragment == null) {
      mineFragment = new MineFragment();
    }
    if (favoriteFragment == null) {
      favoriteFragment = new FavoriteFragment();
    }
  }

  @Override
  public Fragment getItem(int position) {
    // Page order is home, favorites, mine; positions outside 0 to 2 return null, so getCount must
    // stay at 3 to match.
    if (position == 0) {
      return homeFragment;
    } else if (position == 1) {
      return favoriteFragment;
    } else if (position == 2) {
      return mineFragment;
    }

    return null;
  }

  @Override
  public int getCount() {
    return 3;
  }

}
