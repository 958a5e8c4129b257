/**
 * Configures PPSh41 ammo on the AK74 mesh: count and capacity 71, maximum 500; OnCreate defers to
 * Ammo.
 */
public class AmmoPPSh41 extends Ammo
{

  AmmoPPSh41()
  {
    MeshName = "Data/Meshes/Weapons/mag_kalasz.3da";
    eAmmoType = EAmmoType._AmmoPPSh41;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 71;
    nCapacity = 71;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }

}
