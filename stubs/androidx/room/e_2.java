// Stands in for an R8-merged Instabug callback that was moved into this package: kind 20 sends a new
// feature request, kind 23 fills the new-feature form with the requester's details, kind 17 writes
// the drawings of an inspected screen's views (a view-hierarchy tree) as PNG files, then runs the next step.
package androidx.room;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeatureRequestService;
import com.instabug.featuresrequest.ui.newfeature.NewFeaturePresenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Runnable {
    private final Object target;
    private final int kind;
    private final Object a;
    private final Object b;

    public e_2(Object target, int kind, Object a, Object b) {
        this.target = target;
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((FeatureRequestService) target).addFeature((FeatureRequest) a, (NewFeaturePresenter.SubmitCallback) b);
                return;
            case 17:
                com.instabug.bug.screenshot.viewhierarchy.b root = (com.instabug.bug.screenshot.viewhierarchy.b) target;
                File directory = ViewHierarchyUtils.getViewHierarchyDirectory((Context) a);
                directory.mkdirs();
                int index = 0;
                for (com.instabug.bug.screenshot.viewhierarchy.b node : com.instabug.bug.screenshot.viewhierarchy.c.b(root)) {
                    Bitmap bitmap = node.bitmap;
                    if (bitmap == null) continue;
                    File file = new File(directory, root.hashCode() + "_" + index++ + ".png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        node.imagePath = file.getPath();
                    } catch (IOException ignored) {
                        // the node is kept without its image
                    }
                    node.bitmap = null;
                }
                ((Function0<?>) b).invoke();
                return;
            default:
                NewFeaturePresenter presenter = (NewFeaturePresenter) target;
                com.instabug.library.util.threading.PoolProvider.postMainThreadTask(() -> {
                    presenter.view.setNameText((String) b);
                    presenter.view.setEmailText(presenter.email);
                });
        }
    }
}
