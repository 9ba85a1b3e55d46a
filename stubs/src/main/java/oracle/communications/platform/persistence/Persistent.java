/* Stand-in for the inventory server's API (stubs/): what every stored entity is. */
package oracle.communications.platform.persistence;

import oracle.communications.inventory.api.entity.Specification;

public abstract class Persistent {
    long entityId;
    private String id;
    private String name;
    private Specification specification;

    public long getEntityId() { return entityId; }

    public String getOid() { return getClass().getSimpleName() + "-" + entityId; }

    /** True until the entity is stored. */
    public boolean isTransient() { return entityId == 0; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Specification getSpecification() { return specification; }

    public void setSpecification(Specification specification) { this.specification = specification; }
}
