/**
 * Configures M16A1 ammo on the M16 mesh: count and capacity 20, maximum 500; OnCreate defers to
 * Ammo.
 */
public class AmmoM16A1 extends Ammo
{

  AmmoM16A1()
  {
    MeshName = "Data/Meshes/Weapons/mag_m16.3da";
    eAmmoType = EAmmoType._AmmoM16A1;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 20;
    nCapacity = 20;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
