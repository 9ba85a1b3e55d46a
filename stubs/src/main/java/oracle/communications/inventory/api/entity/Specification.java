/* Stand-in for the inventory server's API (stubs/): what an entity is made after; it may relate child specifications. */
package oracle.communications.inventory.api.entity;

import java.util.HashSet;
import java.util.Set;

import oracle.communications.platform.persistence.Persistent;

public class Specification extends Persistent {
    private final Set<SpecificationRel> relatedSpecs = new HashSet<SpecificationRel>();

    public Set<SpecificationRel> getRelatedSpecs() { return relatedSpecs; }
}
