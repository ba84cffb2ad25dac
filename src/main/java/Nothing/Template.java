/*
 * Pairs a kind's id with the frame index it is drawn with.
 */
package Nothing;

/**
 * What things of one kind look like: the frame they are drawn with.
 */
public class Template {
    public short id;
    public int frameIndex;
}
