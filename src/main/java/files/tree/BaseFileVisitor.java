/*
 * Raw-typed SimpleFileVisitor base, so subclasses override visit methods with Object path
 * parameters.
 */
package files.tree;

import java.nio.file.FileVisitor;
import java.nio.file.SimpleFileVisitor;

public abstract class BaseFileVisitor extends SimpleFileVisitor implements FileVisitor {
}
