package unnamed;

final class RedrawAction extends Task {
    final GlWorldRenderer renderer;

    RedrawAction(GlWorldRenderer renderer) {
        super(4);
        this.renderer = renderer;
    }

    @Override
    public final void run(GameLoop currentLoop) {
        // Once the simulator has been idle longer than threshold frames, the loop is paused and
        // the scene draws only on request until input wakes the loop again.
        if (this.renderer.interaction != null && this.renderer.interaction.idleFrames > this.renderer.threshold) {
            currentLoop.pauseLoop();
            this.renderer.scene.setRunning(false);
        }
    }
}
