/**
 * Configures RPK ammo on the M60 mesh: count and capacity 100, maximum 500; OnCreate defers to
 * Ammo.
 */
public class AmmoRPK extends Ammo
{

  AmmoRPK()
  {
    MeshName = "Data/Meshes/Weapons/mag_m60.3da";
    eAmmoType = EAmmoType._AmmoRPK;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 100;
    nCapacity = 100;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
