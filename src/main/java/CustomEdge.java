/**
 * Edge that holds the path node it leads to.
 */
public class CustomEdge
{
    PathNode m_To;
}
