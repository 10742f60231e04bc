/*
 * Adapts several listener interfaces through one object: it holds a single untyped target and,
 * inside each callback, casts that target to the type the callback expects. On a successful
 * activity result, the returned Uri is written into the home view model's pdfUri state and a long
 * toast is shown. Every other callback only hands its arguments to a method on the cast target. A
 * router must therefore wrap an object of the right type for whichever callback will actually
 * fire, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bonnjalal.pdfcropper.MainActivity;
import com.bonnjalal.pdfcropper.R;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.my.target.d6_2;
import com.my.target.g0_2;
import com.my.target.i7_2;
import com.my.target.j7_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o4;
import com.my.target.q2_2;
import com.my.target.s_2;
import com.my.target.u4_2;
import com.my.target.v2_2;

import java.util.Objects;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.home.ui.HomeViewModel;

public final class CallbackRouter implements ActivityResultCallback, CacheWriter.ProgressListener, i7_2.a_2, s_2.b_2, d6_2.a_2, g0_2.b_2 {
    public final Object target;

    public CallbackRouter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        // A cancelled or other non-OK result, or an OK result with no Intent, leaves the view
        // model unchanged and shows no toast.
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                HomeViewModel viewModel = (HomeViewModel) activity.viewModelLazy.getValue();
                // The Uri is wrapped in a new snapshot state and read straight back, so pdfUri
                // receives the Uri itself, which may be null when the Intent carries no data.
                MutableState<Uri> state = SnapshotStateKt.mutableStateOf(data, SnapshotStateKt.structuralEqualityPolicy());
                Objects.requireNonNull(viewModel);
                viewModel.getPdfUri().setValue(state.getValue());
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(R.string.taskbar_howto), 1).show();
            }
        }
    }

    @Override
    public final void a() {
        ((j7_2) this.target).a();
    }

    @Override
    public final void a(Context context) {
        u4_2.a((u4_2) this.target, context);
    }

    @Override
    public final void a(q2_2 result, String str) {
        NativeBannerAd.a((NativeBannerAd) this.target, (v2_2) result, str);
    }

    @Override
    public final void d() {
        ((o4) this.target).k();
    }

    @Override
    public final void onProgress(long j, long j2, long j3) {
        // The three progress values are passed unchanged, in the same order, to the static
        // handler, together with the target.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }
}
