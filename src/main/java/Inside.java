/**
 * A MeshObject subtype that adds no members of its own.
 */
public class Inside extends MeshObject
{
}
