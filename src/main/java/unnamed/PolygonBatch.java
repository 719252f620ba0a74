/*
 * Merges many strips that share one texture into a single vertex buffer, kept sorted by z-index
 * and then by rotation. Each strip gets a pooled node holding its list position, its buffer
 * offset, its reserved length (vertex count plus two) and the vertex count actually written.
 * Changes are only queued: addStrip and StripNode.release put nodes on pendingStrips, and
 * getVertices flushes them, rewriting changed strips, moving strips that fell out of order and
 * handing strips whose texture changed to the listener. minIndex and maxIndex hold the lowest and
 * highest z-index present, or -1 when the batch is empty.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class PolygonBatch extends Strip {
    /**
     * Orders by z-index, then by rotation on ties.
     */
    private static final Comparator vertexOrder = new VertexComparator();
    ObjectQueue strips;
    private int totalSize;
    /**
     * Nodes waiting for the next flush.
     */
    ObjectQueue pendingStrips = new ObjectQueue();
    /**
     * Strips taken out during a flush, to be re-added in sorted order once the pass is done.
     */
    ObjectQueue removedStrips = new ObjectQueue();
    int minIndex = -1;
    int maxIndex = -1;
    VertexData buffer;
    public Skin texture;
    StripListener stripListener;
    private StripRenderer listener;

    /**
     * A positive minSize sizes the strip list and reserves minSize * 6 in the buffer; otherwise
     * the list starts at 8 with no reservation.
     */
    public PolygonBatch(int attributesCount, int minSize) {
        this.attributeCount = attributesCount;
        this.strips = new ObjectQueue(minSize > 0? minSize : 8);
        this.buffer = VertexData.create(attributesCount);
        if (minSize > 0) buffer.ensureCapacity(minSize * 6);
        this.listener = new StripRenderer(this);
    }

    public PolygonBatch() {
        // The byte argument only selects the private constructor: five attributes, no presizing.
        this((byte)0);
    }

    private PolygonBatch(byte unused) {
        this(5, -1);
    }

    /**
     * Three attributes without a texture and five with one; a size of 0 gives a list of 8 and
     * skips buffer presizing.
     */
    public PolygonBatch(StripListener stripListener, Skin texture) {
        this(texture == null ? 3 : 5, 0);
        this.stripListener = stripListener;
        this.texture = texture;
    }

    /**
     * The node is created before insertion, so its offset is the buffer position of the strip it
     * displaces.
     */
    public final void addStrip(Strip strip) {
        strip.batch = this.createNode(strip);
        strip.dirty = true;
        strip.active = false;
        this.strips.insert(strip.batch.nodeIndex, strip);
        // A delta of 0 only renumbers nodeIndex for the strips from the insert point on.
        this.shiftIndices(strip.batch.nodeIndex, 0);
        // totalSize counts the reserved length of every strip, visible or not.
        this.totalSize += strip.vertexCount + 2;
        // Queued so the next flush writes its vertices; until then the node's vertexCount is 0 and
        // it takes no space in the buffer.
        this.addNode(strip.batch);
        // Example: adding z-indices 5, 2 and 9 leaves minIndex 2 and maxIndex 9.
        if(strip.zIndex < this.minIndex || this.minIndex == -1) {
            this.minIndex = strip.zIndex;
        }

        if(strip.zIndex > this.maxIndex || this.maxIndex == -1) {
            this.maxIndex = strip.zIndex;
        }
    }

    private StripNode createNode(Strip strip) {
        // Pooled nodes keep their index across reuse; only a fresh node with index 0 draws a new
        // id.
        StripNode component = (StripNode) StripBatcher.nodePool.obtain();
        if(component.index == 0) {
            component.index = StripBatcher.nextId++;
        }

        component.owner = this;
        component.strip = strip;
        component.vertexCount = 0;
        component.nodeIndex = this.findInsertIndex(strip);
        // A node at the end starts at the buffer's current size; otherwise it takes the offset of
        // the strip now at that position.
        component.offset = component.nodeIndex == this.strips.size?this.buffer.size:((Strip) this.strips.get(component.nodeIndex)).batch.offset;
        component.length = strip.vertexCount + 2;
        return component;
    }

    private int findInsertIndex(Strip strip) {
        // Appends when the strip sorts at or after the last one; otherwise DisplayUtils.upperBound
        // picks the slot among the sorted strips.
        return this.strips.size != 0 && vertexOrder.compare(strip, (Strip)this.strips.get(this.strips.size - 1)) < 0 ? DisplayUtils.upperBound(this.strips, strip, vertexOrder):this.strips.size;
    }

    public final void removeStrip(Strip strip) {
        StripNode component = strip.batch;
        // The node must still point at this strip; a missing or stale node only logs a warning.
        if(component != null && component.nodeIndex < this.strips.size && (Strip)this.strips.get(component.nodeIndex) == strip) {
            int compnodeIndex = component.nodeIndex;
            int index = component.nodeIndex;
            int siz = this.strips.size;
            this.strips.get(compnodeIndex);
            // Only vertices actually written are cut from the buffer; a strip that was never
            // flushed has vertexCount 0.
            if(component.vertexCount != 0) {
                this.vertexCount -= component.vertexCount;
                this.buffer.removeVertices(component.offset, component.vertexCount);
            }

            this.strips.removeIndex(compnodeIndex);
            // Later strips are renumbered and moved back by the removed count. Example: removing
            // 10 written vertices at offset 20 moves the next strip's offset from 30 to 20.
            this.shiftIndices(compnodeIndex, -component.vertexCount);
            // Bounds are recomputed only when the removed strip sat on one of them.
            if(strip.zIndex == this.minIndex || strip.zIndex == this.maxIndex) {
                this.refreshIndexBounds(strip.zIndex);
            }

            this.totalSize -= component.length;
            StripBatcher.nodePool.free(component.reset());
            strip.batch = null;
            this.markDirty();
        } else {
            WarningLogger.warn("BatchBuffer", "trying to remove invalid strip, index: %d", new Object[]{component == null?-1:Integer.valueOf(component.nodeIndex)});
        }

    }

    /**
     * When min equals max, other strips may still share that z-index, so the bounds reset to -1
     * only when the list is empty.
     */
    private void refreshIndexBounds(int zIndex) {
        if(this.minIndex == this.maxIndex) {
            if(this.strips.size == 0) {
                this.maxIndex = -1;
                this.minIndex = -1;
            }
        } else if(zIndex == this.minIndex) {
            this.updateMinIndex();
        } else {
            this.updateMaxIndex();
        }

    }

    /**
     * Rescans downward from maxIndex; reaching the old minimum again means another strip still
     * holds it, so the scan stops early.
     */
    private void updateMinIndex() {
        int originalIndex = this.minIndex;
        this.minIndex = this.maxIndex;
        Iterator iterator = this.strips.iterator();

        while(iterator.hasNext()) {
            Strip strip = (Strip)iterator.next();
            if(strip.zIndex < this.minIndex) {
                this.minIndex = strip.zIndex;
                if(this.minIndex == originalIndex) {
                    break;
                }
            }
        }

    }

    /**
     * Mirror of updateMinIndex, scanning upward from minIndex.
     */
    private void updateMaxIndex() {
        int originalIndex = this.maxIndex;
        this.maxIndex = this.minIndex;
        Iterator iterator = this.strips.iterator();

        while(iterator.hasNext()) {
            Strip strip = (Strip)iterator.next();
            if(strip.zIndex > this.maxIndex) {
                this.maxIndex = strip.zIndex;
                if(this.maxIndex == originalIndex) {
                    break;
                }
            }
        }

    }

    public final void addNode(StripNode strip) {
        this.pendingStrips.add(strip);
    }

    /**
     * Walks the pending nodes and drops each one it settles; nodes left in the list are written in
     * a second pass after the buffer has grown.
     */
    private void flush() {
        boolean rewriteAll = true;
        int prevSize = this.totalSize;
        Iterator iterator = this.pendingStrips.iterator();
        boolean grown = false;

        while(iterator.hasNext()) {
            StripNode item = (StripNode)iterator.next();
            // Nodes already reset (nodeIndex -1, no owner) or owned by another batch are simply
            // dropped.
            if(item.nodeIndex >= 0 && item.owner == this) {
                Strip strip = (Strip)this.strips.get(item.nodeIndex);
                if(strip instanceof Sprite) {
                    boolean destroyed = ((Sprite) strip).destroyed;
                }

                if(strip.getTexture() != this.texture) {
                    // the strip no longer belongs to this batch
                    iterator.remove();
                    this.removeStrip(strip);
                    // The no-argument constructors leave stripListener null: the strip then only
                    // leaves.
                    if(this.stripListener != null) {
                        this.stripListener.onStripChanged(strip);
                    }
                    continue;
                }

                boolean removable = false;
                // An active strip is compared with its inactive neighbours and pulled out if it
                // now sorts before the previous strip or after the next one.
                if(strip.active) {
                    strip.active = false;
                    Strip neighbour;
                    // re-insert the strip when it is out of order with a neighbour
                    if(item.nodeIndex != 0 && !(neighbour = (Strip)this.strips.get(item.nodeIndex - 1)).active && vertexOrder.compare(neighbour, strip) > 0 || item.nodeIndex < this.strips.size - 1 && !(neighbour = (Strip)this.strips.get(item.nodeIndex + 1)).active && vertexOrder.compare(strip, neighbour) > 0) {
                        this.removeStrip(strip);
                        this.removedStrips.add(strip);
                        iterator.remove();
                        removable = true;
                    }
                }

                if(!removable) {
                    // Keeps totalSize in step with the strip's new reserved length; for example, a
                    // strip growing from 8 to 10 vertices raises it by 2.
                    if(strip.vertexCount + 2 != item.length) {
                        this.totalSize += strip.vertexCount + 2 - item.length;
                        item.length = strip.vertexCount + 2;
                    }

                    // The comparison is against the size at the start of the flush, so after any
                    // growth each later visible strip stays pending.
                    if(strip.visible && this.totalSize > prevSize) {
                        // buffer must grow first; the strip is written after resizing
                        grown = true;
                        continue;
                    }

                    this.updateStrip(strip);
                    strip.dirty = false;
                    iterator.remove();
                }
                continue;
            }
            iterator.remove();
        }

        // Re-adding puts each pulled strip back in sorted order and queues its node, which also
        // makes the second pass run.
        if(this.removedStrips.size > 0) {
            for (Strip strip : (Iterable<Strip>) this.removedStrips) {
                this.addStrip(strip);
            }

            this.removedStrips.clear();
        } else {
            // With nothing re-added, the second pass runs only if some write was deferred.
            rewriteAll = grown;
        }

        if(this.totalSize > prevSize || rewriteAll) {
            this.buffer.ensureCapacity(this.totalSize);
        }

        // Writes only strips still marked dirty; every pending strip ends up clean.
        if(rewriteAll) {
            for (StripNode node : (Iterable<StripNode>) this.pendingStrips) {
                Strip strip = (Strip)this.strips.get(node.nodeIndex);
                if(strip.dirty) {
                    this.updateStrip(strip);
                }

                strip.dirty = false;
            }
        }

        this.pendingStrips.clear();
        // vertexCount now reports the used size of the whole buffer.
        this.vertexCount = this.buffer.size;
    }

    @Override
    public final float[] getVertices() {
        // Every read flushes first, so callers see all queued changes.
        this.flush();
        return this.buffer.vertices;
    }

    @Override
    public final Skin getTexture() {
        return this.texture;
    }

    private void updateStrip(Strip strip) {
        StripNode component = strip.batch;
        float[] vertices = strip.getVertices();
        // Hidden or empty strips keep their reserved length but write nothing. Example: a visible
        // 4-vertex strip writes 6, a hidden one writes 0.
        int newSize = strip.vertexCount == 0 || !strip.visible?0:strip.vertexCount + 2;
        if(newSize != component.vertexCount) {
            // Strips after this one move by the change in written size before the write.
            this.shiftIndices(component.nodeIndex + 1, newSize - component.vertexCount);
        }

        if(strip.vertexCount + 2 != component.length) {
            this.totalSize += strip.vertexCount + 2 - component.length;
            component.length = strip.vertexCount + 2;
        }

        if(newSize == 0) {
            this.buffer.removeVertices(component.offset, component.vertexCount);
        } else {
            // A strip with a vertexSource takes its vertices from there instead of from its own
            // array.
            float[] verticesm = strip.vertexSource!=null?strip.vertexSource.getVertices():vertices;
            this.buffer.insert(component.offset, component.vertexCount, (float[])verticesm, strip.attributeCount, strip.vertexCount, strip.rotation);
        }

        component.vertexCount = newSize;
        this.markDirty();
    }

    /**
     * Renumbers the strips from startIndex to the end and moves each offset by delta.
     */
    private void shiftIndices(int startIndex, int delta) {
        for(int i = startIndex; i < this.strips.size; ++i) {
            this.shiftStripIndex(i, delta);
        }

    }

    /**
     * A strip with no node raises a NullPointerException, which is printed and skipped.
     */
    private void shiftStripIndex(int id, int delta) {
        try {
            Strip exception = (Strip)this.strips.get(id);
            exception.batch.nodeIndex = id;
            exception.batch.offset += delta;
            int offset = exception.batch.offset;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
