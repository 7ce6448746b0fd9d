// Stand-in for androidx.privacysandbox.ads:ads-adservices' TopicsManagerImplCommon. The served artifact
// keeps convertRequest internal (it cannot be overridden from outside its module) and typed on its own
// TopicsRequest, while the app's subclasses override it with the app's copy, topics.TopicsRequest. This
// keeps the platform TopicsManager and turns a request into the platform's GetTopicsRequest.
package androidx.privacysandbox.ads.adservices.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import topics.TopicsRequest;

public class TopicsManagerImplCommon {
    protected final TopicsManager mTopicsManager;

    public TopicsManagerImplCommon(TopicsManager mTopicsManager) {
        this.mTopicsManager = mTopicsManager;
    }

    public GetTopicsRequest convertRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(request.getAdsSdkName()).build();
    }
}
