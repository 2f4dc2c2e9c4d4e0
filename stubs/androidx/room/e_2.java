// Stands in for an R8-merged Instabug callback that was moved into this package: kind 20 sends a new
// feature request, kind 23 fills the new-feature form with the requester's details.
package androidx.room;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeatureRequestService;
import com.instabug.featuresrequest.ui.newfeature.NewFeaturePresenter;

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
            default:
                NewFeaturePresenter presenter = (NewFeaturePresenter) target;
                presenter.view.setNameText((String) b);
                presenter.view.setEmailText(presenter.email);
        }
    }
}
