/*
 * Static factory that returns a new AppLovin MAX segment collection builder on each call.
 */
package segments;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public abstract class SegmentCollections {
public static MaxSegmentCollection.Builder createBuilder()
{
 return new MaxSegmentCollectionImpl.BuilderImpl();
}
}
