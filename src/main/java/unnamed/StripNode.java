/*
 * Per-strip bookkeeping in a PolygonBatch; reset readies it for the pool and release queues it for
 * the owner's next flush.
 */
package unnamed;

public class StripNode {
    int index;
    int nodeIndex;
    int offset;
    int length;
    PolygonBatch owner;
    Strip strip;
    int vertexCount = 0;

    public final StripNode reset() {
        this.strip = null;
        this.vertexCount = 0;
        this.length = 0;
        this.owner = null;
        this.nodeIndex = -1;
        return this;
    }

    public final void release() {
        this.owner.addNode(this);
    }
}
