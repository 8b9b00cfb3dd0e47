/*
 * Integer ids for data-binding variables: _all is 0, and the rest are numbered 1 to 22 in
 * alphabetical order. Screens choose which variable receives their view model by returning one of
 * these numbers from initVariableId. The favourites and shooting-history screens return 22, and
 * the permissions screen returns 0.
 */
package soldafen.nginx.annularlight;

/** Binding-variable ids: the order of the data binder mapper's InnerBrLookup (index = id). */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int birthday = 2;
  public static final int clickListener = 3;
  public static final int collect = 4;
  public static final int countryId = 5;
  public static final int device = 6;
  public static final int email = 7;
  public static final int flashUnitsInfo = 8;
  public static final int gender = 9;
  public static final int isLogin = 10;
  public static final int jobId = 11;
  public static final int light = 12;
  public static final int mGroupModeTipsBean = 13;
  public static final int networkId = 14;
  public static final int nickName = 15;
  public static final int photoPath = 16;
  public static final int pwd = 17;
  public static final int quantity = 18;
  public static final int set_deviceNickName = 19;
  public static final int set_name = 20;
  public static final int user = 21;
  /**
   * 22 is the id that most screens return from initVariableId.
   */
  public static final int viewModel = 22;
}
