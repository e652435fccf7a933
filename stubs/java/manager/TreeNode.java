package manager;

/**
 * Stands in for Glide's RequestManagerTreeNode as the shrunk code implements it: the node a
 * request-manager fragment names (no member of it is called).
 */
public interface TreeNode {
}
