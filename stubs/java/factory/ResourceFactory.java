// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): RequestManagerRetriever.DEFAULT_FACTORY merged with EmptyRequestManagerTreeNode (no descendants).
package factory;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public class ResourceFactory implements RequestManagerTreeNode {
    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}
