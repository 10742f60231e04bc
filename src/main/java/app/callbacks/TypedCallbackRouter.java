/*
 * Keeps one untyped target and an integer type, and casts the target per callback. After a
 * successful folder pick, it takes persistent read and write access to the chosen tree and
 * resolves the tree's storage id, base path and absolute path. It then makes a Pdf_Cropper
 * subfolder, saves those values under the document_data key, and launches a coroutine that scans
 * the folder. The result-with-string callback uses type to choose which class's handler receives
 * it. The remaining callbacks delegate directly to the target.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import com.anggrayudi.storage.file.CreateMode;
import com.anggrayudi.storage.file.DocumentFileUtils;

import com.bonnjalal.pdfcropper.MainActivity;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.b0_2;
import com.my.target.f_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.k1_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o_2;
import com.my.target.q2_2;
import com.my.target.r2_2;
import com.my.target.s6_2;
import com.my.target.s_2;
import com.my.target.t2_2;
import com.my.target.t4_2;
import com.my.target.u6_2;
import com.my.target.v2_2;
import com.my.target.x2_2;
import com.my.tracker.obfuscated.m_2;
import com.my.tracker.obfuscated.n0_2;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import model.DocumentData;

public final class TypedCallbackRouter implements ActivityResultCallback, o_2.c_2, f_2.c_2,
        b0_2.b_2, s_2.b_2, t4_2.b_2, s6_2.a_2, m_2.b_2 {
    public final int type;
    public final Object target;

    public TypedCallbackRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                // A successful result whose Intent has no Uri throws NullPointerException here,
                // before any permission is requested.
                Objects.requireNonNull(data);
                // 3 = read and write permission on the picked tree
                activity.getApplicationContext().getContentResolver().takePersistableUriPermission(data, 3);
                // The paths are read from the picked tree before the subfolder is made, so the
                // saved DocumentData and the scan job both refer to the picked folder itself, not
                // to Pdf_Cropper.
                DocumentFile folder = DocumentFile.fromTreeUri(activity, data);
                String storageId = DocumentFileUtils.getStorageId(folder, activity);
                String basePath = DocumentFileUtils.getBasePath(folder, activity);
                String absolutePath = DocumentFileUtils.getAbsolutePath(folder, activity);
                String folderUri = folder.getUri().toString();
                Log.e("MainActivity Storage", " absolutePath = " + absolutePath);
                // The DocumentFile returned by makeFolder is not used.
                DocumentFileUtils.makeFolder(folder, activity, "Pdf_Cropper", CreateMode.REUSE);
                DocumentData documentData = new DocumentData(storageId, basePath, absolutePath, folderUri);
                activity.tinyDB.put("document_data", documentData);
                // GlobalScope ties the scan to no lifecycle, so destroying the activity does not
                // cancel it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new ScanFolderJob(activity, absolutePath, null));
            }
        }
    }

    @Override
    public final void a() {
        ((u6_2) this.target).a();
    }

    @Override
    public final void a(q2_2 result, String str) {
        // Type 1 goes to BaseInterstitialAd.handleResult, 2 to InstreamAd, 3 to k1_2 and 4 to
        // NativeAd; 0 and every unlisted value fall to NativeBannerAd. The result is cast to the
        // kind that branch expects, so pairing a type with the wrong result kind throws
        // ClassCastException.
        switch (type) {
            default:
                NativeBannerAd.a((NativeBannerAd) this.target, (v2_2) result, str);
                return;
            case 4:
                NativeAd.a((NativeAd) this.target, (v2_2) result, str);
                return;
            case 3:
                k1_2.a((k1_2) this.target, (x2_2) result, str);
                return;
            case 2:
                InstreamAd.a((InstreamAd) this.target, (r2_2) result, str);
                return;
            case 1:
                ((BaseInterstitialAd) this.target).handleResult((t2_2) result, str);
                return;
        }
    }

    @Override
    public final void a(List list) {
        ((n0_2) this.target).b(list);
    }

    @Override
    public final void c() {
        ((t4_2) this.target).c();
    }
}
