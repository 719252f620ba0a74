/*
 * Abstract creative type whose subclasses hand out their content through getContent().
 */
package unnamed;

public abstract class ContentSource extends CreativeBase {
    public abstract Object getContent();
}
