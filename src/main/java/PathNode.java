/**
 * A node of the path graph; CustomEdge.m_To leads to one.
 */
public class PathNode
{
}
