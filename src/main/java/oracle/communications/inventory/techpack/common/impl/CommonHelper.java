/*
 * Static factory methods hand out the common, resource and service manager interfaces, building a
 * new implementation object on every call, so callers share no instance or state through this
 * class.
 */
package oracle.communications.inventory.techpack.common.impl;

import oracle.communications.inventory.techpack.common.CommonManager;
import oracle.communications.inventory.techpack.common.ResourceManager;
import oracle.communications.inventory.techpack.common.ServiceManager;

public class CommonHelper {

      public static  ResourceManager makeResourceManager() {return new ResourceManagerImpl();}
      public static CommonManager makeCommonManager() {return new CommonManagerImpl();}
	  public static ServiceManager makeServiceManager(){return new ServiceManagerImpl();}
}
