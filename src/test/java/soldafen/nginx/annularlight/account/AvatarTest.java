/*
 * Tests the avatar picture flow on PicShowFragment under Robolectric: a logged-in account, the top
 * bar's popup, then album pick, crop or camera requests caught as activity results. Results are
 * fed back through ShadowActivity.receiveResult in the order the screen asks for them, pick before
 * crop. Picture files come from image, a 40 by 30 bitmap written to the cache directory.
 * logInWithAlbumAccess prepares the server, session and media permission that two tests share.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.EMAIL;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.nextStarted;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.PicShowFragment;
import soldafen.nginx.annularlight.fragment.UserInfoFragment;
import unnamed.FragmentPicShowBinding;
import unnamed.UserInfoBinding;

/** The avatar screen: a picture chosen from the album, once cropped, is uploaded to the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Test
    public void albumPictureBecomesTheAccountsAvatar() throws IOException {
        // The screens below need a logged-in session and permission to read images; otherwise the
        // album request would not be started.
        logInWithAlbumAccess();

        ContainerActivity profile = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, UserInfoFragment.class.getCanonicalName()));
        AccountSettingsTest.<UserInfoBinding>binding(profile).avatarImage.performClick();
        // Tapping the avatar on the profile screen must open a container holding PicShowFragment,
        // which next checks before open builds it.
        ContainerActivity avatar = AccountSettingsTest.open(AccountSettingsTest.next(profile, PicShowFragment.class));
        ((ViewGroup) AccountSettingsTest.<FragmentPicShowBinding>binding(avatar).topBar).getChildAt(1).performClick();
        // The popup is taken as the latest popup window on the application, so it must be the last
        // one shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.setting_tv_album).performClick();

        ShadowActivity shadow = shadowOf(avatar);
        // Each getNextStartedActivityForResult takes the request the screen started, so the pick
        // has to be taken before the crop.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is handed back as a file URI, as an album would return it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.png"))));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropped file is returned as a PNG despite its .jpg name, because image always writes
        // PNG data.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("cropped.jpg"))));

        // The upload is complete once the user's photo path points at the local server rather than
        // a local file.
        waitFor(() -> App.getInstance().user.getPhotoPath().startsWith("http://127.0.0.1"));
        try (InputStream served = new URL(App.getInstance().user.getPhotoPath()).openStream()) {
            // read returns -1 only at end of stream, so any value of 0 or more proves the server
            // served at least one byte.
            assertTrue(served.read() >= 0);
        }
    }

    /** An account on the cloud stand-in, logged in, with the album allowed. */
    private static void logInWithAlbumAccess() throws IOException {
        // The server is only a local variable: this test reads nothing more from it after the
        // log-in.
        CloudServer server = new CloudServer().start();
        App.getInstance().setToken(null);
        App.getInstance().user = User.getInstance();
        server.accounts.register(EMAIL, "pass123");
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
        // READ_MEDIA_IMAGES is the permission the album request is tested with here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** A picture from an album whose provider gives no file path (a cloud album) goes to cropping all the same. */
    @Test
    public void albumPictureWithoutAFilePathIsCropped() throws IOException {
        logInWithAlbumAccess();
        // The picture's bytes are read once and then served from memory, so the content URI has no
        // file behind it.
        byte[] picture = java.nio.file.Files.readAllBytes(image("picked.png").toPath());
        Uri cloud = Uri.parse("content://com.example.cloudalbum/media/7");
        // The supplier creates a new stream on every call, so the screen can open the URI more
        // than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(cloud, () -> new java.io.ByteArrayInputStream(picture));

        ContainerActivity avatar = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, PicShowFragment.class.getCanonicalName()));
        ((ViewGroup) AccountSettingsTest.<FragmentPicShowBinding>binding(avatar).topBar).getChildAt(1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.setting_tv_album).performClick();
        ShadowActivity shadow = shadowOf(avatar);
        // The pick result carries the content URI itself and no file path.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(cloud));

        // the cropper gets the picture, square at its shorter side (40 x 30)
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropper is given the same content URI, not a copy saved to a file.
        assertEquals(cloud, crop.getData());
        // For the 40 by 30 picture, the shorter side is min(40, 30) = 30. The 0 default would show
        // up if the extra were missing.
        assertEquals(30, crop.getIntExtra("outputX", 0));
    }

    /** Taking a photo hands the camera a file of the app's own through its FileProvider. */
    @Test
    public void cameraWritesIntoASharedFile() throws IOException {
        CloudServer server = new CloudServer().start();
        App.getInstance().setToken(null);
        App.getInstance().user = User.getInstance();
        server.accounts.register(EMAIL, "pass123");
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
        // Both permissions are granted, so the camera request is not stopped by a missing grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // as on a device, the public DCIM folder lies in the external storage the provider shares
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());

        ContainerActivity avatar = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, PicShowFragment.class.getCanonicalName()));
        ((ViewGroup) AccountSettingsTest.<FragmentPicShowBinding>binding(avatar).topBar).getChildAt(1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.setting_tv_take_photo).performClick();

        // The capture request has to be the next request started for a result after the take-photo
        // tap.
        Intent capture = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT is where the camera is told to write the photo, and it must be a content
        // URI from the app's FileProvider authority.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("soldafen.nginx.annularlight.fileprovider", output.getAuthority());
    }

    /** A small image file as the album or the cropper hands it over. */
    private static File image(String name) throws IOException {
        // Every call rewrites the named file in the cache directory, so the same name gives the
        // same 40 by 30 picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is always compressed as PNG at quality 100, whatever extension the name
            // carries.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
